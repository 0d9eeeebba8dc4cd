/*
 * Runs one round of a side-scrolling flap game on an AndEngine scene and holds the state of that
 * round. The constructor builds every sprite once: backgrounds, five obstacles, four ground tiles,
 * the player, the score text, and a game-over dialog with its buttons. After that, the same
 * objects are reused for each round. onManagedUpdate runs every frame: it scrolls the ground,
 * moves obstacles after a short wait, awards points, checks collisions and makes the player fall.
 * Touches start the round and make the player flap. restartScene hides the dialog and its buttons
 * and places the obstacles, all of which the constructor leaves in their built state. The
 * gameState value decides which parts of each frame run and which buttons respond to touches.
 */
package com.sky.flappy.hamster.angel.scene;

import android.content.Intent;

import com.sky.flappy.hamster.angel.R;
import com.sky.flappy.hamster.angel.entity.ObstacleSprite;
import com.sky.flappy.hamster.angel.entity.PlayerSprite;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.GamePreferences;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;
import com.sky.flappy.hamster.angel.utility.ShareHelper;

import java.util.Calendar;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

/**
 * Serves as its own scene touch listener. Frame logic lives in the onManagedUpdate override, and
 * the update handler methods are not shown being used.
 */
public class GameScene extends Scene implements IOnSceneTouchListener, IUpdateHandler {

	// ================================= Constants =============================

	// Horizontal scrolling speed of the ground and the obstacles
	public static final float SCENE_MOVEMENT_SPEED = 4.5f;

	// Sprite velocity and rotation control
	private static final float JUMP_SPEED = -600;
	/**
	 * The tilt in degrees set on each flap.
	 */
	private static final float FLAP_ROTATION = -30;
	/**
	 * Used both as the tilt rate in degrees per second and as the largest tilt allowed, so after a
	 * flap the player noses down to 90 degrees and stays there.
	 */
	private static final float ROTATION_CONSTANT = 90;

	// Delay before the obstacles start moving
	private static final float INITIAL_WAITING_TIME = 2f;

	// Gravity pull on the player
	private static final float FALLING_CONSTANT = 1500;

	// Obstacle hole height
	public static final int OBSTACLE_HOLE_HEIGHT = 280;

	// Minimum and Maximum height of obstacle hole
	private static final int OBSTACLE_HOLE_MIN_HEIGHT = (int) GameManager.groundHeight + 300;
	/**
	 * Both bounds are read from GameManager when the class loads, so those values must already be
	 * set by then. calculateHolePosition needs the maximum to be above the minimum, or
	 * Random.nextInt throws.
	 */
	private static final int OBSTACLE_HOLE_MAX_HEIGHT = (int) GameManager.cameraHeight - 300;

	// The preferences objects you know and love
	private GamePreferences gamePreferences = GamePreferences.getInstance();

	// Reference for the engine's Vertex Buffer Object Manager
	private VertexBufferObjectManager vbom = GameManager.engine.getVertexBufferObjectManager();

	// Randomizer for obstacle holes
	private Random random = new Random();

	// Gap between two consecutive obstacles, obviously
	private static final int OBSTACLE_GAP_WIDTH = 400;

	// ================================= Members =============================

	// Background sprites
	private Sprite nightBackground;

	// Score text
	private Text scoreText;

	// Obstacle Sprites
	private ObstacleSprite[] obstacles;

	// Ground sprites
	private Sprite[] groundSprites;

	// Player sprite
	private PlayerSprite playerSprite;

	// Buttons, instructions and game over dialog sprites
	private Sprite pauseButton;
	private Sprite instructionsSprite;
	private Sprite dialogSprite;
	private TiledSprite medalsSprite;
	private Text dialogScoreText;
	private Text dialogHighscoreText;
	private Sprite menuButtonSprite;
	private Sprite scoresButtonSprite;
	private Sprite restartButtonSprite;
	private Sprite mailButtonSprite;
	private Sprite shareButtonSprite;

	// Game speed handlers
	private float verticalSpeed;
	/**
	 * Positive values move the player down, because each frame subtracts speed times elapsed time
	 * from y. A flap sets -600; gravity adds 1500 per second, so the rise stops after 0.4 s.
	 */
	private float playerRotation;
	/**
	 * Holds the last computed y before clamping. Once it drops below the ground stop, the falling
	 * branch in onManagedUpdate stops running.
	 */
	private float positionY;
	/**
	 * True while the pause child scene is shown; scene touches then cause no flap and do not start
	 * the round.
	 */
	private boolean isPaused;

	// Descriptive variables
	private int gameScore;
	/**
	 * Seconds left before obstacles start to scroll. It counts down only while the state is
	 * GAME_PLAYING.
	 */
	private float waitTime;

	// Game state variable
	private GameState gameState;

	/**
	 * NOT_STARTED shows the instructions and scrolls only the ground. PLAYING runs obstacles,
	 * scoring and physics. PAUSED stops the ground. OVER leaves only the dialog buttons active.
	 */
	public enum GameState {
		GAME_NOT_STARTED, GAME_PLAYING, GAME_PAUSED, GAME_OVER
	}

	public GameState getGameState() {
		return gameState;
	}

	// ================================= Constructor =============================

	public GameScene() {
		// day background
		setBackground(new SpriteBackground(new Sprite(GameManager.cameraWidth / 2, GameManager.cameraHeight / 2, GameManager.cameraWidth, GameManager.cameraHeight, ResourceManager.backgroundTextureRegion[0], vbom)));

		// Night background will be shown after certain score is achieved
		int i;
		// Drawn as a full-screen child on top of the day background. The change from day to night
		// is done by fading this sprite's alpha.
		nightBackground = new Sprite(GameManager.cameraWidth / 2, GameManager.cameraHeight / 2, GameManager.cameraWidth, GameManager.cameraHeight, ResourceManager.backgroundTextureRegion[1], vbom);
		nightBackground.setVisible(false);
		// Fully transparent while hidden, so the first change at 5 points fades it in.
		nightBackground.setAlpha(0);
		// Fully transparent while hidden, so the first change at 5 points fades it in.
		attachChild(nightBackground);

		// Add obstacles
		obstacles = new ObstacleSprite[5];
		// Obstacles are created without positions; restartScene places them and sets their holes.
		for (i = 0; i < 5; i++) {
			obstacles[i] = new ObstacleSprite();
			attachChild(obstacles[i]);
		}

		// adding ground to the scene
		groundSprites = new Sprite[4];
		int currentTextureRegion;
		for (i = 0; i < 4; i++) {
			// the four ground pieces use texture regions 0, 1, 0, 2
			currentTextureRegion = i == 3 ? 2 : i == 2 ? 0 : i;
			groundSprites[i] = new Sprite(0, 0, ResourceManager.groundTextureRegion[currentTextureRegion].deepCopy(), vbom);
			// setting positions
			groundSprites[i].setX(i * (groundSprites[i].getWidth() - 1));
			// Centres the tiles so that their vertical midpoint sits half a tile below
			// groundHeight.
			groundSprites[i].setY(GameManager.groundHeight - groundSprites[i].getHeight() / 2);
			attachChild(groundSprites[i]);
		}

		playerSprite = new PlayerSprite(GameManager.cameraWidth / 3, GameManager.cameraHeight / 2, ResourceManager.playerTextureRegion, vbom);
		attachChild(playerSprite);

		// The ten-character placeholder sets the longest text this object can show later; the real
		// score is set in restartScene and incrementScore.
		scoreText = new Text(GameManager.cameraWidth / 2, GameManager.cameraHeight - 250, ResourceManager.strokeGameFont, "1234567890", vbom);
		scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		attachChild(scoreText);

		// Touch coordinates are local to the button, so the bounds check compares against 0 to
		// width and 0 to height. Press plays the click sound; release pauses the game. The handler
		// always returns true, so the touch is consumed.
		pauseButton = new Sprite(GameManager.cameraWidth - 66, GameManager.cameraHeight - 66, ResourceManager.pauseButtonTextureRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				// Checking if the clicked area is the button's area
				if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
					if (pTouchEvent.isActionDown()) {
						if (gamePreferences.getSoundToggle()) {
							ResourceManager.buttonClickSound.play();
						}
					} else if (pTouchEvent.isActionUp()) {
						pauseScene();
					}
				}
				return true;
			};
		};
		registerTouchArea(pauseButton);
		attachChild(pauseButton);

		instructionsSprite = new Sprite(GameManager.cameraWidth / 2, GameManager.cameraHeight / 2, ResourceManager.instructionsTextureRegion, vbom);
		attachChild(instructionsSprite);

		dialogSprite = new Sprite(GameManager.cameraWidth / 2, GameManager.groundHeight + 430, ResourceManager.dialogBGTextureRegion, vbom);
		attachChild(dialogSprite);

		// Built with room for 30 characters for the localized "game over" string.
		Text gameText = new Text(dialogSprite.getWidth() / 2, dialogSprite.getHeight() - 45, ResourceManager.largeGameFontWhite, GameManager.context.getResources().getString(R.string.game_over), 30, vbom);
		dialogSprite.attachChild(gameText);

		// Label positions from here on are local to dialogSprite, because each text is attached to
		// the dialog and moves and hides with it.
		Text gameLabelText = new Text(448, 248, ResourceManager.smallGameFontBlack, GameManager.context.getString(R.string.medal), vbom);
		gameLabelText.setHorizontalAlign(HorizontalAlign.CENTER);
		dialogSprite.attachChild(gameLabelText);

		medalsSprite = new TiledSprite(448, 130, ResourceManager.medalsTextureRegion, vbom);
		dialogSprite.attachChild(medalsSprite);

		gameLabelText = new Text(145, 248, ResourceManager.smallGameFontBlack, GameManager.context.getString(R.string.score), vbom);
		gameLabelText.setHorizontalAlign(HorizontalAlign.CENTER);
		dialogSprite.attachChild(gameLabelText);

		dialogScoreText = new Text(145, 198, ResourceManager.largeGameFontBlack, "1234567890", vbom);
		dialogScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		dialogSprite.attachChild(dialogScoreText);

		gameLabelText = new Text(145, 128, ResourceManager.smallGameFontBlack, GameManager.context.getString(R.string.highscore), vbom);
		gameLabelText.setHorizontalAlign(HorizontalAlign.CENTER);
		dialogSprite.attachChild(gameLabelText);

		dialogHighscoreText = new Text(145, 78, ResourceManager.largeGameFontBlack, "1234567890", vbom);
		dialogHighscoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		dialogSprite.attachChild(dialogHighscoreText);

		// Sized to 126 by 126. It reacts only in GAME_OVER; in any other state the touch goes to
		// the plain Sprite handling and this button's action does not run.
		menuButtonSprite = new Sprite(0, 0, 126, 126, ResourceManager.menuButtonTextureRegion.deepCopy(), vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				if (gameState == GameState.GAME_OVER) {
					// Checking if the clicked area is the button's area
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							if (gamePreferences.getSoundToggle()) {
								ResourceManager.buttonClickSound.play();
							}
						} else if (pTouchEvent.isActionUp()) {
							SceneManager.setMenuScene();
						}
					}
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pX, pY);
				}
			};
		};
		menuButtonSprite.setX(dialogSprite.getX() - 200);
		// Puts the button under the dialog: the dialog centre, minus half the dialog height, minus
		// half the button height, minus a 20-pixel gap. The other two dialog buttons use the same
		// formula with x offsets of 0 and +200.
		menuButtonSprite.setY(dialogSprite.getY() - (dialogSprite.getHeight() / 2) - (menuButtonSprite.getHeight() / 2) - 20);
		attachChild(menuButtonSprite);

		scoresButtonSprite = new Sprite(0, 0, ResourceManager.scoresButtonTextureRegion.deepCopy(), vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				if (gameState == GameState.GAME_OVER) {
					// Checking if the clicked area is the button's area
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							if (gamePreferences.getSoundToggle()) {
								ResourceManager.buttonClickSound.play();
							}
						} else if (pTouchEvent.isActionUp()) {
							// Opens the leaderboard through the context held by GameManager, and
							// only from the game-over state.
							GameManager.context.openLeaderboardsActivity();
						}
					}
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pX, pY);
				}
			};
		};
		scoresButtonSprite.setX(dialogSprite.getX());
		scoresButtonSprite.setY(dialogSprite.getY() - (dialogSprite.getHeight() / 2) - (scoresButtonSprite.getHeight() / 2) - 20);
		attachChild(scoresButtonSprite);

		restartButtonSprite = new Sprite(0, 0, 136, 136, ResourceManager.restartButtonTextureRegion.deepCopy(), vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				if (gameState == GameState.GAME_OVER) {
					// Checking if the clicked area is the button's area
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							if (gamePreferences.getSoundToggle()) {
								ResourceManager.buttonClickSound.play();
							}
						} else if (pTouchEvent.isActionUp()) {
							restartScene();
						}
					}
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pX, pY);
				}
			};
		};
		restartButtonSprite.setX(dialogSprite.getX() + 200);
		restartButtonSprite.setY(dialogSprite.getY() - (dialogSprite.getHeight() / 2) - (restartButtonSprite.getHeight() / 2) - 20);
		attachChild(restartButtonSprite);

		mailButtonSprite = new Sprite(0, 0, ResourceManager.mailButtonTextureRegion.deepCopy(), vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				if (gameState == GameState.GAME_OVER) {
					// Checking if the clicked area is the button's area
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							if (gamePreferences.getSoundToggle()) {
								ResourceManager.buttonClickSound.play();
							}
						} else if (pTouchEvent.isActionUp()) {
							// Builds an ACTION_SEND email intent with the feedback address and
							// subject from resources. Android shows a chooser so the user can pick
							// a mail client.
							Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
							feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { GameManager.context.getResources().getString(R.string.feedback_mail) });
							feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, GameManager.context.getResources().getString(R.string.feedback_title));
							feedbackIntent.setType("message/rfc822");
							GameManager.context.startActivity(Intent.createChooser(feedbackIntent, "Choose an Email client:"));
						}
					}
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pX, pY);
				}
			};
		};
		// Keeps the button's left edge 30 pixels from the screen's left side, a little below
		// groundHeight. The share button mirrors this on the right.
		mailButtonSprite.setX(30 + mailButtonSprite.getWidth() / 2);
		mailButtonSprite.setY(GameManager.groundHeight - 10);
		attachChild(mailButtonSprite);

		shareButtonSprite = new Sprite(0, 0, ResourceManager.shareButtonTextureRegion.deepCopy(), vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				if (gameState == GameState.GAME_OVER) {
					// Checking if the clicked area is the button's area
					if (pX >= 0 && pX <= getWidth() && pY >= 0 && pY <= getHeight()) {
						if (pTouchEvent.isActionDown()) {
							if (gamePreferences.getSoundToggle()) {
								ResourceManager.buttonClickSound.play();
							}
						} else if (pTouchEvent.isActionUp()) {
							// Touch callbacks run on the engine thread, but the share dialog is an
							// Android UI element, so it is built on the UI thread. gameScore is
							// read when the runnable runs.
							GameManager.context.runOnUiThread(new Runnable() {
								public void run() {
									String title = GameManager.context.getResources().getString(R.string.share_title);
									String message = "Scored " + gameScore + " in Flappy Angel Hamster. Are you better?";
									new ShareHelper(GameManager.context, title, message).showShareDialog();
								}
							});
						}
					}
					return true;
				} else {
					return super.onAreaTouched(pTouchEvent, pX, pY);
				}
			};
		};
		shareButtonSprite.setX(GameManager.cameraWidth - 30 - shareButtonSprite.getWidth() / 2);
		shareButtonSprite.setY(GameManager.groundHeight - 10);
		attachChild(shareButtonSprite);

		// Scene Touch Controls
		setOnSceneTouchListener(this);
		// Binding on action down sends later move and up events to the area that got the press.
		// Each button's release action relies on this.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	// ================================= Methods =============================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The superclass call updates child entities and their modifiers before this frame's game
		// logic runs.
		super.onManagedUpdate(pSecondsElapsed);
		// if the game is not in game over mode, move the ground
		if (gameState != GameState.GAME_OVER && gameState != GameState.GAME_PAUSED) {
			moveGround();
		}
		// if the player has started the game, move the obstacles, and check
		// collisions
		if (gameState == GameState.GAME_PLAYING) {
			// if the flying instruction has not finished its run, do not move
			// the obstacles
			if (waitTime > 0) {
				// Obstacles stay still until INITIAL_WAITING_TIME seconds have passed after the
				// first tap; the player can already fall during that time.
				waitTime -= pSecondsElapsed;
			} else {
				moveObstacles();
			}
			// check if the player has passed the obstacle
			checkObstaclePassed();
			// Runs every playing frame even while obstacles wait. With no obstacle within reach,
			// getNearestObstacle returns null and both checks do nothing.
			checkCollisions();
		}
		// animate player if game has started
		if (gameState != GameState.GAME_NOT_STARTED) {
			// lowest height the player can reach, resting on the ground
			final float stopY = GameManager.groundHeight + (playerSprite.getHeight() / 2) - 4.0f;
			if (positionY >= stopY) {
				// if player is still in the air
				positionY = playerSprite.getY() - verticalSpeed * pSecondsElapsed;
				verticalSpeed += FALLING_CONSTANT * pSecondsElapsed;
				// The sprite never goes below stopY, but positionY keeps the unclamped value so
				// the next frame takes the landing branch.
				playerSprite.setY(Math.max(positionY, stopY));
				playerSprite.setRotation(playerRotation);
				// The current rotation is applied before it grows, so the first frame after a flap
				// shows exactly -30 degrees.
				playerRotation += ROTATION_CONSTANT * pSecondsElapsed;
				if (playerRotation > ROTATION_CONSTANT) {
					playerRotation = ROTATION_CONSTANT;
				}
			} else if (!dialogSprite.isVisible()) {
				// the player hits the ground
				playerSprite.setRotation(0);
				// Tile 6 is the frame shown once the player lies on the ground; showGameOverDialog
				// sets the same frame.
				playerSprite.setCurrentTileIndex(6);
				// the player dies if the game is still playing
				if (gameState == GameState.GAME_PLAYING) {
					// A collision has already set GAME_OVER, so a player who hit an obstacle falls
					// to the ground without a second death call. Only a player who falls onto the
					// ground while playing dies here.
					onPlayerDeath();
				}
				// Makes the dialog visible, so the enclosing visibility check keeps this branch
				// from repeating on later frames.
				showGameOverDialog();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.andengine.entity.scene.IOnSceneTouchListener#onSceneTouchEvent(org
	 * .andengine.entity.scene.Scene,
	 * org.andengine.input.touch.TouchEvent)
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			// The flap sound plays on any press before game over, including the tap that starts
			// the round.
			if (!isPaused) {
				if (gameState != GameState.GAME_OVER) {
					if (gamePreferences.getSoundToggle()) {
						ResourceManager.flappingWingsSound.play();
					}
				}
				// The first tap moves the round from the instructions to play, stops the player's
				// idle loop animation, and shows the pause button and score.
				if (gameState == GameState.GAME_NOT_STARTED) {
					gameState = GameState.GAME_PLAYING;
					playerSprite.unregisterLoopEntityModifier();
					instructionsSprite.setVisible(false);
					pauseButton.setVisible(true);
					scoreText.setVisible(true);
				}
				// A flap is refused once the player's centre is at or above the top of the camera,
				// which keeps the player from flying off the screen.
				if (gameState == GameState.GAME_PLAYING && playerSprite.getY() < GameManager.cameraHeight) {
					verticalSpeed = JUMP_SPEED;
					playerRotation = FLAP_ROTATION;
				}
			}
			return true;
		} else {
			// Only presses are consumed; moves and releases go back to the caller as not handled.
			return false;
		}
	}

	public void pauseScene() {
		// pause only if in the middle of the game
		if (gameState == GameState.GAME_PLAYING) {
			// Shows the pause menu as a child scene with no background. The flags make its update
			// and touch non-modal in AndEngine's sense, and modal in draw. This scene then ignores
			// its own updates, which freezes physics and scrolling.
			PauseScene pauseScene = new PauseScene();
			pauseScene.setBackgroundEnabled(false);
			this.setChildScene(pauseScene, false, true, false);
			pauseButton.setVisible(false);
			this.setIgnoreUpdate(true);
			isPaused = true;
		}
	}

	public void resumeScene() {
		this.setIgnoreUpdate(false);
		pauseButton.setVisible(true);
		// Resuming gives the player a flap, so play does not resume with a fall already in
		// progress.
		verticalSpeed = JUMP_SPEED;
		playerRotation = FLAP_ROTATION;
		clearChildScene();
		isPaused = false;
	}

	public void restartScene() {
		// Resets to the instructions state and restarts the obstacle wait, so the next tap begins
		// a fresh round.
		gameState = GameState.GAME_NOT_STARTED;
		waitTime = INITIAL_WAITING_TIME;
		// A round left from the pause scene (Back to the menu) must not start paused.
		clearChildScene();
		setIgnoreUpdate(false);
		isPaused = false;
		gameScore = 0;
		int i;
		for (i = 0; i < 5; i++) {
			obstacles[i].resetObstacles(calculateHolePosition());
			// Places obstacle i at cameraWidth + 400·i + 100. For example, index 2 starts 900
			// pixels past the right edge, which leaves time before the first one arrives.
			obstacles[i].setX(GameManager.cameraWidth + i * OBSTACLE_GAP_WIDTH + 100);
		}
		pauseButton.setVisible(false);
		scoreText.setVisible(false);
		scoreText.setText(gameScore + "");
		instructionsSprite.setVisible(true);
		playerSprite.unregisterLoopEntityModifier();
		playerSprite.resetSprite();
		verticalSpeed = 0;
		playerRotation = 0;
		positionY = playerSprite.getY();
		dialogSprite.setVisible(false);
		// Hidden dialog parts also ignore updates and have their touch areas unregistered, so no
		// invisible button can be pressed during play. showGameOverDialog reverses each of these
		// steps.
		dialogSprite.setIgnoreUpdate(true);
		menuButtonSprite.setVisible(false);
		menuButtonSprite.setIgnoreUpdate(true);
		unregisterTouchArea(menuButtonSprite);
		scoresButtonSprite.setVisible(false);
		scoresButtonSprite.setIgnoreUpdate(true);
		unregisterTouchArea(scoresButtonSprite);
		restartButtonSprite.setVisible(false);
		restartButtonSprite.setIgnoreUpdate(true);
		unregisterTouchArea(restartButtonSprite);
		mailButtonSprite.setVisible(false);
		mailButtonSprite.setIgnoreUpdate(true);
		unregisterTouchArea(mailButtonSprite);
		shareButtonSprite.setVisible(false);
		shareButtonSprite.setIgnoreUpdate(true);
		unregisterTouchArea(shareButtonSprite);
		for (i = 0; i < 5; i++) {
			obstacles[i].resetObstacles(calculateHolePosition());
			obstacles[i].setX(GameManager.cameraWidth + i * OBSTACLE_GAP_WIDTH + 100);
		}
	}

	// this method randomly calculates obstacle hole's position
	private int calculateHolePosition() {
		// The result lies in the half-open range from minimum to maximum. For example, with a
		// ground at 100 and a camera height of 1280, holes fall between 400 and 979.
		return OBSTACLE_HOLE_MIN_HEIGHT + random.nextInt(OBSTACLE_HOLE_MAX_HEIGHT - OBSTACLE_HOLE_MIN_HEIGHT);
	}

	private void incrementScore() {
		if (gamePreferences.getSoundToggle()) {
			ResourceManager.coinObjectSound.play();
		}
		// Increments before the text is built, so the display shows the new score.
		scoreText.setText((++gameScore) + "");
		// change background in every 5 points
		if (gameScore % 5 == 0) {
			changeBackground();
		}
	}

	// game ground sprites movement
	private void moveGround() {
		for (int i = 0; i < 4; i++) {
			groundSprites[i].setX(groundSprites[i].getX() - SCENE_MOVEMENT_SPEED);
			// A tile wraps once its centre is more than 10 pixels past half a width off the left
			// edge. It then moves forward by the span of all four tiles, 4 × (width − 1), and
			// lands just after the last tile.
			if (groundSprites[i].getX() < -(groundSprites[i].getWidth() / 2) - 10) {
				// move the piece behind the last one; pieces overlap by 1 pixel
				groundSprites[i].setX(groundSprites[i].getX() + 4 * (groundSprites[i].getWidth() - 1));
			}
		}
	}

	// game obstacle sprites movement. randomly sets obstacle hole's height
	private void moveObstacles() {
		for (int i = 0; i < 5; i++) {
			obstacles[i].setX(obstacles[i].getX() - SCENE_MOVEMENT_SPEED);
			// An obstacle that leaves the screen jumps ahead by 5 × 400 = 2000, the span of all
			// five. This keeps the 400-pixel gaps, and the obstacle gets a new random hole.
			if (obstacles[i].getX() < -(obstacles[i].getWidth() / 2) - 100) {
				obstacles[i].setX(obstacles[i].getX() + 5 * (OBSTACLE_GAP_WIDTH));
				obstacles[i].resetObstacles(calculateHolePosition());
			}
		}
	}

	// gets the obstacle nearest to the player
	private ObstacleSprite getNearestObstacle() {
		for (int i = 0; i < 5; i++) {
			// Returns the first obstacle in array order whose centre is within 124 pixels of the
			// player's centre horizontally, or null when none is that close.
			if (Math.abs(obstacles[i].getX() - playerSprite.getX()) < 124) {
				return obstacles[i];
			}
		}
		return null;
	}

	// if the player has passed an obstacle, increment score
	private void checkObstaclePassed() {
		ObstacleSprite nearestObstacle = getNearestObstacle();
		if (nearestObstacle != null) {
			float difference = nearestObstacle.getX() - playerSprite.getX();
			// The distance drops by 4.5 each moving frame, and this window is also 4.5 wide and
			// half-open. So exactly one frame per obstacle falls inside it, for example 24 → 19.5
			// (scored) → 15. The point is given while the obstacle's centre is still just ahead of
			// the player's.
			if (difference > 15.5f && difference <= 20f) {
				incrementScore();
			}
		}
	}

	// if player collides with obstacle, player death
	private void checkCollisions() {
		ObstacleSprite nearestObstacle = getNearestObstacle();
		if (nearestObstacle != null) {
			// The pixel-level test is done by ObstacleSprite and covers only the nearest obstacle,
			// so only one obstacle is tested each frame.
			boolean pixelCollision = nearestObstacle.checkCollision(playerSprite);
			if (pixelCollision) {
				onPlayerDeath();
			}
		}
	}

	// change day background to night and opposite
	private void changeBackground() {
		AlphaModifier alphaModifier;
		// Alpha is exactly 0 or 1 once a previous fade has finished. Zero means night is hidden:
		// the sprite is made visible and fades in over one second.
		if (nightBackground.getAlpha() == 0) {
			alphaModifier = new AlphaModifier(1, 0, 1);
			alphaModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					nightBackground.setVisible(true);
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				}
			});
		} else {
			// Otherwise night fades out over one second, and the sprite is hidden only after the
			// fade finishes.
			alphaModifier = new AlphaModifier(1, 1, 0);
			alphaModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					nightBackground.setVisible(false);
				}
			});
		}
		// Standard alpha blending, so the partly transparent night sprite mixes with the day
		// background during the fade.
		nightBackground.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		nightBackground.registerEntityModifier(alphaModifier);
	}

	// on player death: starts death animation, saves highscore and submits it
	public void onPlayerDeath() {
		// GAME_OVER is set first. Later frames then stop obstacles and collision checks, and a
		// collision death is not repeated when the player lands.
		gameState = GameState.GAME_OVER;
		playerSprite.startDeathAnimation();
		if (gamePreferences.getSoundToggle()) {
			ResourceManager.playerHitSound.play();
		}
		// The stored highscore changes only when this round beats it; a tie leaves it as it is.
		if (gamePreferences.getHighscore() < gameScore) {
			gamePreferences.setHighscore(gameScore);
		}
		// The score is submitted after every death, whether or not it is a new highscore.
		GameManager.context.submitLeaderboardsScore();
		// hide pause button
		pauseButton.setVisible(false);
		final long timeNow = Calendar.getInstance().getTimeInMillis();
		// 300000 ms is five minutes. The stored timestamp is replaced only when more than that has
		// passed since the one saved before.
		if (timeNow - gamePreferences.getLastTimeAdShown() > 300000 && gameState == GameState.GAME_OVER) {
			gamePreferences.setLastTimeAdShown(timeNow);
		}
	}

	// get won medal icon ID
	private int getMedalWonId() {
		// Medal tile index by score: 0–49 gives 0, 50–99 gives 1, 100–199 gives 2, and 200 or more
		// gives 3. For example, a score of 150 gives tile 2.
		if (gameScore < 50) {
			return 0;
		} else if (gameScore < 100) {
			return 1;
		} else if (gameScore < 200) {
			return 2;
		} else {
			return 3;
		}
	}

	// shows game over dialog sequence
	private void showGameOverDialog() {
		// Called after onPlayerDeath has saved any new highscore, so the highscore shown already
		// includes this round.
		dialogScoreText.setText(gameScore + "");
		dialogHighscoreText.setText(gamePreferences.getHighscore() + "");
		medalsSprite.setCurrentTileIndex(getMedalWonId());
		menuButtonSprite.setIgnoreUpdate(false);
		menuButtonSprite.setVisible(true);
		registerTouchArea(menuButtonSprite);
		scoresButtonSprite.setIgnoreUpdate(false);
		scoresButtonSprite.setVisible(true);
		registerTouchArea(scoresButtonSprite);
		restartButtonSprite.setIgnoreUpdate(false);
		restartButtonSprite.setVisible(true);
		registerTouchArea(restartButtonSprite);
		mailButtonSprite.setIgnoreUpdate(false);
		mailButtonSprite.setVisible(true);
		registerTouchArea(mailButtonSprite);
		shareButtonSprite.setIgnoreUpdate(false);
		shareButtonSprite.setVisible(true);
		registerTouchArea(shareButtonSprite);
		dialogSprite.setIgnoreUpdate(false);
		// The dialog's visibility is what onManagedUpdate checks, so showing it here stops this
		// method from being called again each frame.
		dialogSprite.setVisible(true);
		playerSprite.setCurrentTileIndex(6);
		scoreText.setVisible(false);
	}

}
