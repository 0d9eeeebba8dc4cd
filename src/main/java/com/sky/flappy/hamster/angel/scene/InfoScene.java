package com.sky.flappy.hamster.angel.scene;

import com.sky.flappy.hamster.angel.R;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * InfoScene is a class which extends a generic Scene and shows the info page (showing the instructions). 
 * The info page is reached through the info icon button on the menu scene; touching it returns to the menu scene.
 */
public class InfoScene extends Scene {
	
	// ============================
	// CONSTRUCTOR
	// ============================
	public InfoScene() {
		// Retrieve the VertexBufferObjectManager from the engine
		VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();
		
		// Set up and draw the background sprite
		setBackground(new SpriteBackground(new Sprite(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight / 2f, // pY
				GameManager.cameraWidth, // pWidth
				GameManager.cameraHeight, // pHeight
				ResourceManager.backgroundTextureRegion[0], // pTextureRegion
				vbom)));
		
		// Set up, draw and add to this scene the two ground sprites
		Sprite[] groundSprite = new Sprite[2];
		for (int i = 0 ; i < 2 ; i++ ) {
			groundSprite[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion[0], vbom);
			// Tiles are spaced at width - 2, so neighbours overlap by 2 units and no gap shows.
			// With a 400-wide tile, x is 0 and 398.
			groundSprite[i].setX(i * (groundSprite[i].getWidth() - 2));
			// Sprites are positioned by their centre, so this puts each tile's top edge at
			// groundHeight.
			groundSprite[i].setY(GameManager.groundHeight - (groundSprite[i].getHeight() / 2));
			groundSprite[i].setIgnoreUpdate(true); // setIgnoreUpdate to true because the ground does not move in this scene
			attachChild(groundSprite[i]);
		}
		
		// Set up, draw and add to this scene the info title.
		Text infoTitle = new Text(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight - 240, // pY
				ResourceManager.strokeGameFont, // pFont
				GameManager.context.getResources().getString(R.string.info_title), // pText
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		infoTitle.setIgnoreUpdate(true); // setIgnoreUpdate to true because we will not modify the sprite's position in the onManagedUpdate method.
		attachChild(infoTitle);
		
		// Set up, draw and add to this scene the info text (which contains the instructions regarding the game).
		Text infoText = new Text(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight / 2f + 10, // pY
				ResourceManager.smallStrokeGameFont, // pFont
				GameManager.context.getResources().getString(R.string.info_text), // pText
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		// Lines are centred and wrap on whole words at a fixed 640 units, not a width taken from
		// cameraWidth.
		infoText.setHorizontalAlign(HorizontalAlign.CENTER);
		infoText.setAutoWrap(AutoWrap.WORDS);
		infoText.setAutoWrapWidth(640);
		infoText.setIgnoreUpdate(true); // setIgnoreUpdate to true because we will not modify the sprite's position in the onManagedUpdate method.
		attachChild(infoText);
	}
	
	// ============================
	// METHODS
	// ============================
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Goes back to the menu only on release. Down and move events are consumed and do nothing.
		if(pSceneTouchEvent.isActionUp()){
			SceneManager.setMenuScene();
		}
		
		// Always reports the touch as handled, whatever its action.
		return true;
	}
}
