package com.sky.flappy.hamster.angel.scene;

import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * SplashScene is a class which extends a generic Scene and shows the splash logo as its background.
 */
public class SplashScene extends Scene {

	// ============================
	// CONSTRUCTOR
	// ============================
	public SplashScene() {
		// The logo is stretched to cameraWidth x cameraHeight whatever its aspect ratio. The VBO
		// manager comes from GameManager.context here, not from GameManager.engine as in the other
		// scenes.
		setBackground(new SpriteBackground(new Sprite(
				GameManager.cameraWidth/2f, // pX
				GameManager.cameraHeight/2f, // pY
				GameManager.cameraWidth, // pWidth
				GameManager.cameraHeight, // pHeight
				ResourceManager.splashLogoTextureRegion, // pTextureRegion
				GameManager.context.getVertexBufferObjectManager()))); // Retrieve the VertexBufferObjectManager from the context
	}
}
