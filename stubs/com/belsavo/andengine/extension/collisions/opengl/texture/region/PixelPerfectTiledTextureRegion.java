/* Replacement for the pixel-perfect collision extension: a tiled texture region that carries a pixel mask for each tile. */
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
	private final PixelPerfectMask[] mPixelMasks;

	public PixelPerfectTiledTextureRegion(final BitmapTextureAtlas pTexture, final String pSource, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows, final PixelPerfectMask[] pPixelMasks) {
		super(pTexture, pSource, pTextureX, pTextureY, pTextureWidth, pTextureHeight, pTileColumns, pTileRows);
		this.mPixelMasks = pPixelMasks;
	}

	public PixelPerfectMask getPixelMask(final int pTileIndex) {
		return this.mPixelMasks[pTileIndex];
	}

	@Override
	public PixelPerfectTiledTextureRegion deepCopy() {
		return new PixelPerfectTiledTextureRegion(this.mTexture, this.mSource, this.mTextureX, this.mTextureY, this.mTextureWidth, this.mTextureHeight, this.mTileColumns, this.mTileRows, this.mPixelMasks);
	}
}
