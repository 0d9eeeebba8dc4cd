package com.sky.flappy.hamster.angel.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sky.flappy.hamster.angel.entity.PlayerSprite;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.GamePreferences;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * MenuScene is a class which extends a generic Scene and is the menu of the Game. 
 * It contains the title of the game and a few menu items:
 * 	- the info icon: it shows the Info Screen (where the user can read the instructions of the game)
 * 	- the sound icon: it toggles sound (allowing to activate and deactivate sound)
 * 	- the play button: it starts a new Game, showing the GameScene
 * 	- the scores button: it opens the leaderboards
 * 	- the rate button: it opens the market page of the app
 */
public class MenuScene extends Scene {
	
	// ============================
	// WIDGETS
	// ============================
	private PlayerSprite playerSprite;
	private Sprite[] groundSprites;
	private TiledSprite soundButtonSprite;
	
	// ============================
	// OTHER CLASSES
	// ============================
	private GamePreferences gamePreferences = GamePreferences.getInstance();
	/**
	 * Field initialisers run before the constructor body, so GameManager.engine must already exist
	 * when a MenuScene is built.
	 */
	private VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();
	
	// ============================
	// CONSTRUCTOR
	// ============================
	public MenuScene() {
		
		// Set up and draw the background sprite
		setBackground(new SpriteBackground(new Sprite(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight / 2f, // pY
				GameManager.cameraWidth, // pWidth
				GameManager.cameraHeight, // pHeight
				ResourceManager.backgroundTextureRegion[0], // pTextureRegion
				vbom)));
		
		// Set up, draw and add to this scene the four ground sprites
		groundSprites = new Sprite[4];
		for (int i = 0 ; i < 4 ; i++ ) {
			int textureIndex = (i == 3 ? 2 : (i == 2 ? 0 : i)); // TextureIndex: 0,1,0,2
			groundSprites[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion[textureIndex].deepCopy(), vbom);
			// Spacing is width - 1, the same step moveGround uses when it wraps a tile (4 * (width
			// - 1)). This assumes all four ground regions share one width.
			groundSprites[i].setX(i * (groundSprites[i].getWidth() - 1));
			groundSprites[i].setY(GameManager.groundHeight - (groundSprites[i].getHeight() / 2));
			// NOT setIgnoreUpdate to true because we will modify the sprites' position in the onManagedUpdate method (to simulate ground movement)
			attachChild(groundSprites[i]);
		}
		
		// Set up, draw and add to this scene the menu title
		Sprite menuTitleSprite = new Sprite(
				GameManager.cameraWidth / 2f, // pX
				GameManager.cameraHeight - 200, // pY
				ResourceManager.menuTitleTextureRegion, // pTextureRegion
				vbom); // pVertexBufferObjectManager
		menuTitleSprite.setIgnoreUpdate(true); // setIgnoreUpdate to true because we will not modify the sprite's position in the onManagedUpdate method.
		attachChild(menuTitleSprite);

		// Set up, draw and add to this scene the info icon button item
		Sprite infoButtonSprite = new Sprite(
				0, 0, // pX, pY
				ResourceManager.infoButtonTextureRegion, // pTextureRegion
				vbom) { // pVertexBufferObjectManager
			
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touch area binding is enabled, so the up event reaches the button that got the
				// down even if the finger has moved. This bounds check drops releases outside the
				// button. The click sound plays on down and the action runs on up. The other
				// buttons follow the same pattern.
				if ((pTouchAreaLocalX >= 0) && (pTouchAreaLocalX <= this.getWidth()) && (pTouchAreaLocalY >= 0) && (pTouchAreaLocalY <= this.getHeight())) {
					if (pAreaTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					}
					else if (pAreaTouchEvent.isActionUp()) {
						SceneManager.setInfoScene();
					}
				}
				
				return true;
			}
		};
		infoButtonSprite.setX(infoButtonSprite.getWidth() / 2 + 30);
		infoButtonSprite.setY(GameManager.cameraHeight - (infoButtonSprite.getHeight() / 2) - 30);
		registerTouchArea(infoButtonSprite);
		attachChild(infoButtonSprite);
		
		// Set up, draw and add to this scene the sound icon button item
		soundButtonSprite = new TiledSprite(
				0, 0, // pX, pY
				ResourceManager.soundButtonTextureRegion, // pTextureRegion
				vbom) // pVertexBufferObjectManager
		{
			
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pTouchAreaLocalX >= 0) && (pTouchAreaLocalX <= this.getWidth()) && (pTouchAreaLocalY >= 0) && (pTouchAreaLocalY <= this.getHeight())) {
					if (pAreaTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					}
					else if (pAreaTouchEvent.isActionUp()) {
						MenuScene.this.toggleSound();
					}
				}
				
				return true;
			}
		};
		soundButtonSprite.setX(GameManager.cameraWidth - (soundButtonSprite.getWidth() / 2) - 30);
		soundButtonSprite.setY(GameManager.cameraHeight - (soundButtonSprite.getHeight() / 2) - 30);
		// Tile 0 means sound on and 1 means off. toggleSound must use the same mapping.
		soundButtonSprite.setCurrentTileIndex(gamePreferences.getSoundToggle() ? 0 : 1);
		registerTouchArea(soundButtonSprite);
		attachChild(soundButtonSprite);
		
		// Set up, draw and add to this scene the play button item
		Sprite playButtonSprite = new Sprite(
				0, 0, // pX, pY
				ResourceManager.playButtonTextureRegion, // pTextureRegion
				vbom) { // pVertexBufferObjectManager
			
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pTouchAreaLocalX >= 0) && (pTouchAreaLocalX <= this.getWidth()) && (pTouchAreaLocalY >= 0) && (pTouchAreaLocalY <= this.getHeight())) {
					if (pAreaTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					}
					else if (pAreaTouchEvent.isActionUp()) {
						SceneManager.setGameScene();
					}
				}
				
				return true;
			}
		};
		playButtonSprite.setX(GameManager.cameraWidth / 2f);
		// The ground top is groundSprites[0].getY() + height / 2. The play button's bottom edge
		// sits 200 units above it.
		playButtonSprite.setY(groundSprites[0].getY() + (groundSprites[0].getHeight() / 2) + 200 + (playButtonSprite.getHeight() / 2));
		registerTouchArea(playButtonSprite);
		attachChild(playButtonSprite);
		
		// Set up, draw and add to this scene the hamster between the title and the play button
		playerSprite = new PlayerSprite(
				GameManager.cameraWidth / 2f, // pX
				(menuTitleSprite.getY() + playButtonSprite.getY()) / 2, // pY
				ResourceManager.playerTextureRegion, // pPixelPerfectTiledTextureRegion
				vbom); // pVertexBufferObjectManager
		// The bob loop is built from the current Y, so the sprite must already be at its final
		// position. setScale afterwards does not move it.
		playerSprite.registerLoopEntityModifier();
		playerSprite.setScale(1.2f);
		attachChild(playerSprite);
		
		// Set up, draw and add to this scene the scores button item
		Sprite scoresButtonSprite = new Sprite(
				0, 0, // pX, pY
				ResourceManager.scoresButtonTextureRegion, // pTextureRegion
				vbom) { // pVertexBufferObjectManager
			
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pTouchAreaLocalX >= 0) && (pTouchAreaLocalX <= this.getWidth()) && (pTouchAreaLocalY >= 0) && (pTouchAreaLocalY <= this.getHeight())) {
					if (pAreaTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					}
					else if (pAreaTouchEvent.isActionUp()) {
						GameManager.context.openLeaderboardsActivity();
					}
				}
				
				return true;
			}
		};
		// The scores and rate buttons sit 100 units left and right of centre, with their bottom
		// edges 50 units above the ground top.
		scoresButtonSprite.setX(GameManager.cameraWidth / 2f - 100);
		scoresButtonSprite.setY(groundSprites[0].getY() + (groundSprites[0].getHeight() / 2) + 50 + (scoresButtonSprite.getHeight() / 2));
		registerTouchArea(scoresButtonSprite);
		attachChild(scoresButtonSprite);
		
		// Set up, draw and add to this scene the rate button item
		Sprite rateButtonSprite = new Sprite(
				0, 0, // pX, pY
				ResourceManager.rateButtonTextureRegion, // pTextureRegion
				vbom) { // pVertexBufferObjectManager
			
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pTouchAreaLocalX >= 0) && (pTouchAreaLocalX <= this.getWidth()) && (pTouchAreaLocalY >= 0) && (pTouchAreaLocalY <= this.getHeight())) {
					if (pAreaTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					}
					else if (pAreaTouchEvent.isActionUp()) {
						Uri uri = Uri.parse("market://details?id=" + GameManager.context.getPackageName());
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							GameManager.context.startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							// No app store on this device: nothing to open.
						}
					}
				}
				
				return true;
			}
		};
		rateButtonSprite.setX(GameManager.cameraWidth / 2f + 100);
		rateButtonSprite.setY(groundSprites[0].getY() + (groundSprites[0].getHeight() / 2) + 50 + (rateButtonSprite.getHeight() / 2));
		registerTouchArea(rateButtonSprite);
		attachChild(rateButtonSprite);
		
		// Enable touch area binding on action down
		setTouchAreaBindingOnActionDownEnabled(true);
		
		// Enable touch area binding on action move
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	// ============================
	// METHODS
	// ============================
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The ground moves a fixed 4.5 units per update, not scaled by pSecondsElapsed, so scroll
		// speed follows the frame rate.
		moveGround();
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Reads the current state before flipping it. If sound was on, it shows tile 1, stores off and
	 * pauses the music. If off, the reverse.
	 */
	private void toggleSound() {
		boolean isSoundOn = gamePreferences.getSoundToggle();
		
		// Toggle the sound button tile
		soundButtonSprite.setCurrentTileIndex(isSoundOn ? 1 : 0);

		// Toggle the sound
		gamePreferences.setSoundToggle(!isSoundOn);
		if (isSoundOn) {
			ResourceManager.backgroundMusic.pause();
		}
		else {
			ResourceManager.backgroundMusic.resume();
		}
	}
	
	private void moveGround() {
		for (int i = 0 ; i < 4 ; i++ ) {
			// Scroll the ground to the left
			groundSprites[i].setX(groundSprites[i].getX() - GameScene.SCENE_MOVEMENT_SPEED);
			
			// Once a ground sprite is off screen, move it behind the last one
			if (groundSprites[i].getX() < -(groundSprites[i].getWidth() / 2) - 10) {
				// A tile is wrapped once its right edge is 10 units past the left screen edge. It
				// jumps forward by four steps: with width 400 the step is 399, so it moves 1596
				// and lands one step right of the last tile.
				groundSprites[i].setX(groundSprites[i].getX() + (4 * (groundSprites[i].getWidth() - 1)));
			}
		}
	}
}
