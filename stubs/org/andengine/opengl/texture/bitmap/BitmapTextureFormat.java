/* Stand-in for AndEngine's BitmapTextureFormat. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGB_565, RGBA_4444
}
