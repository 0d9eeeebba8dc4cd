/*
 * Launches the game, lets two seconds of Looper time reach the menu, and prints the scene's class,
 * camera size and background region. It then prints each child entity recursively with its text or
 * texture region, tile index, position and visibility, indented one level per depth. It asserts
 * nothing.
 */
package com.sky.flappy.hamster.angel;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game through the splash to the menu and prints what the screen then holds (README). */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		GameDriver game = new GameDriver();
		game.advance(2);
		Scene scene = game.scene();
		System.out.println(scene.getClass().getSimpleName() + " on a camera of " + (int) game.activity.camera.getWidth() + "x" + (int) game.activity.camera.getHeight());
		if (scene.getBackground() != null)
			System.out.println("  background " + scene.getBackground().getSprite().getTextureRegion());
		print(scene, "  ");
	}

	private static void print(Entity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			String what = child instanceof Text ? "\"" + ((Text) child).getText() + "\""
					: child instanceof Sprite ? String.valueOf(((Sprite) child).getTextureRegion()) : "";
			if (child instanceof TiledSprite)
				what += " tile " + ((TiledSprite) child).getCurrentTileIndex();
			// Anonymous subclasses have an empty simple name, so their superclass's name is
			// printed instead, for example Sprite.
			System.out.printf("%s%s %s at (%.0f, %.0f) %s%n", indent, child.getClass().getSuperclass().getSimpleName().isEmpty() || child.getClass().isAnonymousClass() ? child.getClass().getSuperclass().getSimpleName() : child.getClass().getSimpleName(),
					what, child.getX(), child.getY(), child.isVisible() ? "visible" : "hidden");
			print(child, indent + "  ");
		}
	}
}
