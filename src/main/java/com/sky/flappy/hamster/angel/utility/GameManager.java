/*
 * Holds process-wide engine, activity and screen dimensions in static fields that prepare fills
 * once, so other classes, such as the preferences store, can read them without passing references
 * around.
 */
package com.sky.flappy.hamster.angel.utility;

import com.sky.flappy.hamster.angel.GameActivity;

import org.andengine.engine.Engine;

public class GameManager {

	public static final int LAUNCHES_UNTIL_PROMPT = 5;
	public static final int DAYS_UNTIL_PROMPT = 3;

	public static GameActivity context;
	public static Engine engine;
	
	public static float cameraWidth, cameraHeight, groundHeight;
	

	public static void prepare(Engine pEngine, GameActivity pContext, float pCameraWidth, float pCameraHeight){
		engine = pEngine;
		context = pContext;
		cameraWidth = pCameraWidth;
		cameraHeight = pCameraHeight;
		// Ground takes the height left above a 900-unit band, capped at 250: a height of 1280
		// gives 250, and 1000 gives 100.
		groundHeight = Math.min((pCameraHeight - 900), 250);
	}
}
