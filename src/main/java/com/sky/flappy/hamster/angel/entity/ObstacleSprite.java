package com.sky.flappy.hamster.angel.entity;

import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;
import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectSprite;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.ResourceManager;

import org.andengine.entity.Entity;

/**
 * ObstacleSprite is a class which extends an Entity and it contains two PixelPerfectSprites: a top PixelPerfectSprite
 * and a bottom PixelPerfectSprite, which are used for the collisions of the Player with the pipes.
 */
public class ObstacleSprite extends Entity {
	
	// ============================
	// VARIABLES
	// ============================
	private PixelPerfectSprite topObstacle;
	/**
	 * Both pipes are children of this entity, so moving the entity on X moves the pair together;
	 * resetObstacles only sets their Y.
	 */
	private PixelPerfectSprite bottomObstacle;
	
	// ============================
	// CONSTRUCTOR
	// ============================
	public ObstacleSprite() {
		// Create the top pixel perfect sprite (flipped vertically)
		topObstacle = new PixelPerfectSprite(
				0, // pX
				0, // pY
				ResourceManager.obstacleTextureRegion[1].deepCopy(), // pTextureRegion
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		// Mirrors the top pipe vertically. resetObstacles places each pipe by its centre, so the
		// flip does not shift where it sits.
		topObstacle.setScaleY(-1);
		attachChild(topObstacle);
		
		// Create the bottom pixel perfect sprite
		bottomObstacle = new PixelPerfectSprite(
				0, // pX
				0, // pY
				ResourceManager.obstacleTextureRegion[0].deepCopy(), // pTextureRegion
				GameManager.engine.getVertexBufferObjectManager()); // pVertexBufferObjectManager
		attachChild(bottomObstacle);
	}
	
	// ============================
	// METHODS
	// ============================
	public void resetObstacles(int pPosition) { 
		// Reset the two PixelPerfectSprite's Y position, where pPosition is the vertical center of the gap between the two pipes
		
		// Reset top obstacle position
		topObstacle.setY(pPosition + (topObstacle.getHeight() / 2) + 140);
		
		// Reset bottom obstacle position
		bottomObstacle.setY(pPosition - (bottomObstacle.getHeight() / 2) - 140);
	}
	
	/**
	 * True when pSprite overlaps either pipe at pixel level. The top pipe is tested first, so the
	 * bottom test is skipped when the top one hits.
	 */
	public boolean checkCollision(PixelPerfectAnimatedSprite pSprite) {
		// Check if the passed pixel perfect sprite is colliding with one of the two pipes of this ObstacleSprite
		if (topObstacle.collidesWith(pSprite) || bottomObstacle.collidesWith(pSprite)) {
			return true;
		}
		
		return false;
	}
}
