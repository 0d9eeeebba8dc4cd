/* Replacement for the pixel-perfect collision extension: a tiled texture region that carries a pixel mask for each tile. */
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
	private final PixelPerfectMask[] mPixelMasks;

	public PixelPerfectTiledTextureRegion(final BitmapTextureAtlas pTexture, final String pSource, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows, final PixelPerfectMask[] pPixelMasks) {
		super(pTexture, pSource, pTextureWidth, pTextureHeight, pTileColumns, pTileRows);
		this.mPixelMasks = pPixelMasks;
	}

	public PixelPerfectMask getPixelMask(final int pTileIndex) {
		return this.mPixelMasks[pTileIndex];
	}
}
