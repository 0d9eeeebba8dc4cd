/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each image's real size
 * from the asset and places it in the atlas. A missing asset, or one that does not fit the
 * atlas, fails.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readImageSize(pContext.getAssets(), path);
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTextureX, pTextureY, size[0], size[1]);
		return new TextureRegion(pBitmapTextureAtlas, path, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readImageSize(pContext.getAssets(), path);
		pBitmapTextureAtlas.checkTextureAtlasSourcePosition(pTextureX, pTextureY, size[0], size[1]);
		return new TiledTextureRegion(pBitmapTextureAtlas, path, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] readImageSize(final AssetManager pAssetManager, final String pPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// AndEngine logs an asset that fails to open and goes on with a size of 0 by 0, but
			// this stub throws, and also throws below for a stream that does not decode as an
			// image.
			throw new IllegalArgumentException("Failed loading asset " + pPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
