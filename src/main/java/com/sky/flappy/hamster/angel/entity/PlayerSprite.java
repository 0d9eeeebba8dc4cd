/*
 * An animated pixel-perfect sprite that stores its construction position so that resetSprite can
 * put it back there. resetSprite then restarts the flap animation and the vertical bobbing, and
 * clears any rotation. The bobbing is built around the Y value read when it is registered, so
 * position the sprite before registering it. startDeathAnimation freezes the sprite on a single
 * tile.
 */
package com.sky.flappy.hamster.angel.entity;

import com.belsavo.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;

public class PlayerSprite extends PixelPerfectAnimatedSprite {

	// ============================
	// VARIABLES
	// ============================
	private float initialPositionX;
	private float initialPositionY;
	/**
	 * Only the most recently registered loop is kept here, and that is what
	 * unregisterLoopEntityModifier removes.
	 */
	private LoopEntityModifier loopModifier;
	
	// ============================
	// CONSTRUCTORS
	// ============================
	public PlayerSprite(float pX, float pY, PixelPerfectTiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		initialPositionX = pX;
		initialPositionY = pY;
	}

	public PlayerSprite(float pX, float pY, float pWidth, float pHeight, PixelPerfectTiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		initialPositionX = pX;
		initialPositionY = pY;
	}
	
	// ============================
	// METHODS
	// ============================
	public void resetSprite() {
		setPosition(initialPositionX, initialPositionY);
		// This must follow setPosition, because the bob modifier captures getY() when it is built.
		registerLoopEntityModifier();
		setRotation(0);
	}

	public void registerLoopEntityModifier() {
		// Eight frames at 80 ms each give a 640 ms cycle; the frames play 0 to 4 and then back
		// down to 1.
		long[] frameDurations = { 80, 80, 80, 80, 80, 80, 80, 80 };
		
		animate(
				frameDurations,					// pFrameDurations
				new int[] { 0, 1, 2, 3, 4, 3, 2, 1 },	// pFrames
				true);							// pLoop

		// Moves up 10 in 0.25 s, down to 10 below in 0.5 s, then back in 0.25 s, for a 1 s loop.
		loopModifier = new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveYModifier(0.25f,
								getY(),
								getY() + 10,
								EaseSineOut.getInstance()),
						new MoveYModifier(0.5f,
								getY() + 10,
								getY() - 10,
								EaseSineInOut.getInstance()),
						new MoveYModifier(0.25f,
								getY() - 10,
								getY(),
								EaseSineIn.getInstance()))
				);

		registerEntityModifier(loopModifier);
	}

	public void unregisterLoopEntityModifier() {
		unregisterEntityModifier(loopModifier);
	}

	public void startDeathAnimation() {
		stopAnimation();
		// Tile 5 lies outside the flap cycle of tiles 0 to 4.
		setCurrentTileIndex(5);
	}
}
