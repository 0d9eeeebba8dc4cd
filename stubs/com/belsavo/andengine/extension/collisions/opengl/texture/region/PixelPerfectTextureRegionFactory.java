/*
 * Replacement for the pixel-perfect collision extension: decodes each image from the assets and
 * makes its region with the mask of the pixels whose alpha is above the threshold (one mask per
 * tile for a tiled region).
 */
package com.belsavo.andengine.extension.collisions.opengl.texture.region;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PixelPerfectTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static PixelPerfectTextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pAlphaThreshold) {
		final String path = sAssetBasePath + pAssetPath;
		final Bitmap bitmap = decode(pBitmapTextureAtlas, pAssetManager, path, pTextureX, pTextureY);
		final PixelPerfectMask pixelMask = new PixelPerfectMask(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), pAlphaThreshold);
		return new PixelPerfectTextureRegion(pBitmapTextureAtlas, path, bitmap.getWidth(), bitmap.getHeight(), pixelMask);
	}

	public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows, final int pAlphaThreshold) {
		final String path = sAssetBasePath + pAssetPath;
		final Bitmap bitmap = decode(pBitmapTextureAtlas, pAssetManager, path, pTextureX, pTextureY);
		final int tileWidth = bitmap.getWidth() / pTileColumns;
		final int tileHeight = bitmap.getHeight() / pTileRows;
		final PixelPerfectMask[] pixelMasks = new PixelPerfectMask[pTileColumns * pTileRows];
		for (int i = 0; i < pixelMasks.length; i++) {
			pixelMasks[i] = new PixelPerfectMask(bitmap, (i % pTileColumns) * tileWidth, (i / pTileColumns) * tileHeight, tileWidth, tileHeight, pAlphaThreshold);
		}
		return new PixelPerfectTiledTextureRegion(pBitmapTextureAtlas, path, bitmap.getWidth(), bitmap.getHeight(), pTileColumns, pTileRows, pixelMasks);
	}

	private static Bitmap decode(final BitmapTextureAtlas pBitmapTextureAtlas, final AssetManager pAssetManager, final String pPath, final int pTextureX, final int pTextureY) {
		final Bitmap bitmap;
		try (InputStream in = pAssetManager.open(pPath)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pPath, e);
		}
		if (bitmap == null) {
			throw new IllegalArgumentException("Not an image: " + pPath);
		}
		// The decoded image is not placed on the atlas here, whereas AndEngine's texture-region
		// factories add it to the atlas as a source at these coordinates.
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTextureX, pTextureY, bitmap.getWidth(), bitmap.getHeight());
		return bitmap;
	}
}
