/* Stand-in for AndEngine's TextureRegion: an image's atlas and size, and where it came from. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	protected final BitmapTextureAtlas mTexture;
	protected final String mSource;
	protected final float mTextureWidth;
	protected final float mTextureHeight;

	/**
	 * Takes a source name where AndEngine's takes the region's x and y in its atlas; no position
	 * is kept.
	 */
	public TextureRegion(final BitmapTextureAtlas pTexture, final String pSource, final float pTextureWidth, final float pTextureHeight) {
		this.mTexture = pTexture;
		this.mSource = pSource;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return this.mTexture;
	}

	public float getWidth() {
		return this.mTextureWidth;
	}

	public float getHeight() {
		return this.mTextureHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(this.mTexture, this.mSource, this.mTextureWidth, this.mTextureHeight);
	}

	@Override
	public String toString() {
		return this.mSource + " " + (int) this.mTextureWidth + "x" + (int) this.mTextureHeight;
	}
}
