/*
 * Switches the engine between splash, menu, game and info scenes and records which one is showing,
 * all in static state. init() shows the splash scene. createScenes() must run before any set,
 * pause or resume call, because those use the scene fields it fills.
 */
package com.sky.flappy.hamster.angel.utility;

import com.sky.flappy.hamster.angel.scene.GameScene;
import com.sky.flappy.hamster.angel.scene.InfoScene;
import com.sky.flappy.hamster.angel.scene.MenuScene;
import com.sky.flappy.hamster.angel.scene.SplashScene;

public class SceneManager {
	
    public enum SceneType {
        SPLASH_SCENE,
        MENU_SCENE,
        GAME_SCENE,
        INFO_SCENE;
    }
    
    private static SceneType sceneType;
    private static MenuScene menuScene;
    private static GameScene gameScene;
    private static InfoScene infoScene;

    private SceneManager() {
        
    }
    
    /**
     * Returns the type last set by init or a setter, and null before init runs.
     */
    public static SceneType getSceneType() {
        return sceneType;
    }

    public static SplashScene init() {
        SplashScene splashScene = new SplashScene();
        GameManager.engine.setScene(splashScene);
        sceneType = SceneType.SPLASH_SCENE;
        return splashScene;
    }

    public static void createScenes() {
    	menuScene = new MenuScene();
    	gameScene = new GameScene();
    	infoScene = new InfoScene();
    }

    /**
     * Starts looping background music only when the sound toggle is on and the music is not
     * already playing, so coming back to the menu does not restart the track. Requires
     * backgroundMusic to have been loaded.
     */
    public static void setMenuScene() {
        if (GamePreferences.getInstance().getSoundToggle()) {
            if (!ResourceManager.backgroundMusic.isPlaying()) {
                ResourceManager.backgroundMusic.setLooping(true);
                ResourceManager.backgroundMusic.play();
            }
            
        }
        
        GameManager.context.showAdView();

        GameManager.engine.setScene(menuScene);
        sceneType = SceneType.MENU_SCENE;
    }

    public static void setGameScene() {
    	// The game scene object is reused, so it is restarted on every entry before it is shown.
    	gameScene.restartScene();
        GameManager.engine.setScene(gameScene);
        sceneType = SceneType.GAME_SCENE;
    }
    
    public static void setInfoScene() {
        GameManager.engine.setScene(infoScene);
        sceneType = SceneType.INFO_SCENE;
    }

    public static void pauseGameScene() {
    	gameScene.pauseScene();
    }
    
    public static void resumeGameScene() {
    	gameScene.resumeScene();
    }
}
