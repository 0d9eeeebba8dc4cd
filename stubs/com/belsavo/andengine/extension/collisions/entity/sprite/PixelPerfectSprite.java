/*
 * Replacement for the pixel-perfect collision extension: a Sprite that collides with another
 * sprite only where a solid pixel of one lies on a solid pixel of the other in scene space, with
 * each sprite's position, its parents', scale, rotation and current tile taken into account.
 */
package com.belsavo.andengine.extension.collisions.entity.sprite;

import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectMask;
import com.belsavo.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PixelPerfectSprite extends Sprite {
	public PixelPerfectSprite(final float pX, final float pY, final PixelPerfectTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public PixelPerfectMask getPixelMask() {
		return ((PixelPerfectTextureRegion) this.mTextureRegion).getPixelMask();
	}

	public boolean collidesWith(final PixelPerfectAnimatedSprite pOther) {
		final PixelPerfectMask pixelMask = this.getPixelMask();
		final PixelPerfectMask otherPixelMask = pOther.getPixelMask();
		final float[] bounds = sceneBounds(this);
		final float[] otherBounds = sceneBounds(pOther);
		if (bounds[0] > otherBounds[2] || otherBounds[0] > bounds[2] || bounds[1] > otherBounds[3] || otherBounds[1] > bounds[3]) {
			return false;
		}
		// The smaller mask is walked, and each of its solid pixels is looked up in the other.
		if (pixelMask.getWidth() * pixelMask.getHeight() <= otherPixelMask.getWidth() * otherPixelMask.getHeight()) {
			return solidPixelsMeet(this, pixelMask, pOther, otherPixelMask, otherBounds);
		}
		return solidPixelsMeet(pOther, otherPixelMask, this, pixelMask, bounds);
	}

	private static boolean solidPixelsMeet(final Sprite pSprite, final PixelPerfectMask pPixelMask, final Sprite pOther, final PixelPerfectMask pOtherPixelMask, final float[] pOtherBounds) {
		final float pixelWidth = pSprite.getWidth() / pPixelMask.getWidth();
		final float pixelHeight = pSprite.getHeight() / pPixelMask.getHeight();
		for (int y = 0; y < pPixelMask.getHeight(); y++) {
			for (int x = 0; x < pPixelMask.getWidth(); x++) {
				if (!pPixelMask.isSolid(x, y)) {
					continue;
				}
				// Mask rows count down from the top; local Y counts up from the bottom.
				final float[] scene = pSprite.convertLocalCoordinatesToSceneCoordinates((x + 0.5f) * pixelWidth, pSprite.getHeight() - (y + 0.5f) * pixelHeight);
				if (scene[0] < pOtherBounds[0] || scene[0] > pOtherBounds[2] || scene[1] < pOtherBounds[1] || scene[1] > pOtherBounds[3]) {
					continue;
				}
				final float[] local = pOther.convertSceneCoordinatesToLocalCoordinates(scene[0], scene[1]);
				final int otherX = (int) Math.floor(local[0] / pOther.getWidth() * pOtherPixelMask.getWidth());
				final int otherY = (int) Math.floor((pOther.getHeight() - local[1]) / pOther.getHeight() * pOtherPixelMask.getHeight());
				if (pOtherPixelMask.isSolid(otherX, otherY)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The box around the sprite's four corners in scene space: left, bottom, right, top. */
	private static float[] sceneBounds(final Sprite pSprite) {
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int corner = 0; corner < 4; corner++) {
			final float[] scene = pSprite.convertLocalCoordinatesToSceneCoordinates((corner & 1) * pSprite.getWidth(), (corner >> 1) * pSprite.getHeight());
			bounds[0] = Math.min(bounds[0], scene[0]);
			bounds[1] = Math.min(bounds[1], scene[1]);
			bounds[2] = Math.max(bounds[2], scene[0]);
			bounds[3] = Math.max(bounds[3], scene[1]);
		}
		return bounds;
	}
}
