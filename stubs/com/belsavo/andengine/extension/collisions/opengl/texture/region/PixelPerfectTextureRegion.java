/* Replacement for the pixel-perfect collision extension: a texture region that carries its image's pixel mask. */
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class PixelPerfectTextureRegion extends TextureRegion {
	private final PixelPerfectMask mPixelMask;

	public PixelPerfectTextureRegion(final BitmapTextureAtlas pTexture, final String pSource, final float pTextureWidth, final float pTextureHeight, final PixelPerfectMask pPixelMask) {
		super(pTexture, pSource, pTextureWidth, pTextureHeight);
		this.mPixelMask = pPixelMask;
	}

	public PixelPerfectMask getPixelMask() {
		return this.mPixelMask;
	}

	@Override
	public PixelPerfectTextureRegion deepCopy() {
		return new PixelPerfectTextureRegion(this.mTexture, this.mSource, this.mTextureWidth, this.mTextureHeight, this.mPixelMask);
	}
}
