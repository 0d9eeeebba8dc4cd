/*
 * Replacement for the pixel-perfect collision extension: which pixels of an image (or of one of
 * its tiles) have an alpha above the threshold. Row 0 is the image's top row.
 */
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PixelPerfectMask {
	private final int mWidth;
	private final int mHeight;
	private final boolean[] mSolid;

	public PixelPerfectMask(final Bitmap pBitmap, final int pX, final int pY, final int pWidth, final int pHeight, final int pAlphaThreshold) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		final int[] pixels = new int[pWidth * pHeight];
		pBitmap.getPixels(pixels, 0, pWidth, pX, pY, pWidth, pHeight);
		this.mSolid = new boolean[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			this.mSolid[i] = Color.alpha(pixels[i]) > pAlphaThreshold;
		}
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** False outside the image. */
	public boolean isSolid(final int pX, final int pY) {
		return pX >= 0 && pY >= 0 && pX < this.mWidth && pY < this.mHeight && this.mSolid[pY * this.mWidth + pX];
	}
}
