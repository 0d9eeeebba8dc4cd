/* Stand-in for AndEngine's TextureOptions: nothing is drawn, so an option is only a name. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
