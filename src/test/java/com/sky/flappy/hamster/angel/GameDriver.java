package com.sky.flappy.hamster.angel;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sky.flappy.hamster.angel.entity.ObstacleSprite;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.GamePreferences;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts GameActivity from its launcher intent and drives it through its render view and the main Looper's clock. */
public class GameDriver {
	// Children of GameScene, in the order its constructor attaches them.
	public static final int NIGHT = 0, PLAYER = 10, SCORE = 11, PAUSE = 12, INSTRUCTIONS = 13, DIALOG = 14, MENU = 15, SCORES = 16, RESTART = 17, MAIL = 18, SHARE = 19;
	// Children of MenuScene.
	public static final int MENU_INFO = 5, MENU_SOUND = 6, MENU_PLAY = 7, MENU_SCORES = 9, MENU_RATE = 10;
	public static final int HOLE = 600;

	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameDriver() throws Exception {
		// The app ends its process on destroy, so each launch starts with fresh statics; tests share
		// Robolectric's class loader and reset the ones a launch reads before setting them.
		Field instance = GamePreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<GameActivity> activityClass = (Class<GameActivity>) Class.forName(launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(activityClass, launch).setup();
		activity = controller.get();
	}

	/** A fresh launch, run through the splash to the menu. */
	public static GameDriver atMenu() throws Exception {
		GameDriver game = new GameDriver();
		game.advance(1);
		return game;
	}

	/** A launch run to the menu, then into a round started by a tap. */
	public static GameDriver inRound() throws Exception {
		GameDriver game = atMenu();
		game.tap(game.child(MENU_PLAY));
		game.tap(360, 500);
		return game;
	}

	/** Brings the rate prompt up with the fifth Back after three days, and answers it with the given dialog button. */
	public void answerRatePrompt(int button) {
		GamePreferences.getInstance().setLaunchCount(4);
		GamePreferences.getInstance().setTimeFirstLaunch(1);
		activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		advance(0.01);
	}

	/** Hovers the player at the altitude of the holes, which are all held there, flapping as it sinks. */
	public void fly(double seconds) {
		float previousY = Float.MAX_VALUE;
		for (int step = 0; step < seconds * 60; step++) {
			Entity player = scene().getChildByIndex(PLAYER);
			for (int i = 1; i <= 5; i++)
				((ObstacleSprite) scene().getChildByIndex(i)).resetObstacles(HOLE);
			if (player.getY() < HOLE - 60 && player.getY() < previousY)
				tap(activity.camera.getWidth() / 2, activity.camera.getHeight() / 2);
			previousY = player.getY();
			advance(1 / 60.0);
		}
	}

	public static int logged(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(message))
				count++;
		return count;
	}

	public void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return GameManager.engine.getScene();
	}

	/** A touch at camera coordinates (Y upward), sent to the render view as a device would. */
	public void touch(int action, float x, float y) {
		View view = renderView();
		float viewX = x / activity.camera.getWidth() * view.getWidth();
		float viewY = (1 - y / activity.camera.getHeight()) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(Entity entity) {
		float[] centre = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	public Entity child(int index) {
		return scene().getChildByIndex(index);
	}

	public View renderView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}
}
