package com.sky.flappy.hamster.angel.scene;

import com.sky.flappy.hamster.angel.R;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * PauseScene is a class which extends a generic Scene and shows the pause page. 
 * Touching the screen resumes the GameScene.
 */
public class PauseScene extends Scene {
	
	// ============================
	// CONSTRUCTOR
	// ============================
	public PauseScene() {
		// Set up, draw and add to this scene the pause title.
		Text pauseTitle = new Text(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight / 2f + 50, // pY
				ResourceManager.largeGameFontWhite, // pFont
				GameManager.context.getResources().getString(R.string.game_paused), // pText
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		pauseTitle.setIgnoreUpdate(true); // setIgnoreUpdate to true because we will not modify the sprite's position in the onManagedUpdate method.
		attachChild(pauseTitle);
		
		// Set up, draw and add to this scene the pause subtitle telling the user to tap the screen to resume the game.
		Text pauseSubtitle = new Text(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight / 2f - 10, // pY
				ResourceManager.mediumGameFontWhite, // pFont
				GameManager.context.getResources().getString(R.string.tap_continue), // pText
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		pauseSubtitle.setIgnoreUpdate(true); // setIgnoreUpdate to true because we will not modify the sprite's position in the onManagedUpdate method.
		attachChild(pauseSubtitle);
	}

	// ============================
	// METHODS
	// ============================
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Resumes on the press itself, not on release as InfoScene does.
		if (pSceneTouchEvent.isActionDown()) {
			SceneManager.resumeGameScene();
		}
		
		// Every touch is consumed, whether or not it resumes the game.
		return true;
	}
}
