/*
 * Checks the rules the job tests rest on. These cover obstacle timing, scoring and the night fade,
 * medal thresholds, when the high score is saved, and pixel-level pipe collisions. They also cover
 * pause and Back handling, the rate prompt's count and clock, and buttons that must do nothing.
 * Tests build on GameDriver. endRoundWithScore forces a score by writing GameScene's private
 * gameScore through reflection and then lets the player fall, so dialog content that depends on
 * the score can be checked without flying through pipes.
 */
package com.sky.flappy.hamster.angel;

import static com.sky.flappy.hamster.angel.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import com.sky.flappy.hamster.angel.entity.ObstacleSprite;
import com.sky.flappy.hamster.angel.entity.PlayerSprite;
import com.sky.flappy.hamster.angel.scene.GameScene;
import com.sky.flappy.hamster.angel.utility.GamePreferences;
import com.sky.flappy.hamster.angel.utility.SceneManager;
import com.sky.flappy.hamster.angel.utility.SceneManager.SceneType;

import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static GameScene.GameState state(GameDriver game) {
		return ((GameScene) game.scene()).getGameState();
	}

	/**
	 * Dialog children are addressed by index: 2 is the medal, 4 the round's score and 6 the best
	 * score.
	 */
	private static String dialogText(GameDriver game, int index) {
		return ((Text) game.child(DIALOG).getChildByIndex(index)).getText().toString();
	}

	/** Plays a round that ends on landing with the given score. */
	private static void endRoundWithScore(GameDriver game, int score) throws Exception {
		// A new round can only start from the not-started state, so an earlier game-over dialog is
		// cleared with Restart first.
		if (state(game) == GameScene.GameState.GAME_OVER)
			game.tap(game.child(RESTART));
		game.tap(360, 500);
		// The score is written only after the starting tap has begun the round; three seconds
		// without flaps then end it by landing.
		Field gameScore = GameScene.class.getDeclaredField("gameScore");
		gameScore.setAccessible(true);
		gameScore.setInt(game.scene(), score);
		game.advance(3);
		assertEquals(GameScene.GameState.GAME_OVER, state(game));
	}

	@Test
	public void obstaclesWaitTwoSecondsThenEachPairPassedScoresOneAndEveryFifthFadesInTheNight() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Child 1 is the first of the five obstacles that GameDriver.fly keeps at the hole
		// altitude.
		float obstacleX = game.child(1).getX();
		// For the first 1.9 s the obstacles have not moved at all.
		game.fly(1.9);
		assertEquals(obstacleX, game.child(1).getX(), 0);
		// At 4.5 s the first pair has been passed: one point and one coin sound.
		game.fly(2.6);
		assertTrue(game.child(1).getX() < obstacleX);
		assertEquals("1", ((Text) game.child(SCORE)).getText().toString());
		assertEquals(1, logged("Sound", "coin_object"));
		// Each further 1.5 s passes one more pair, so the score is 2 at 6 s and 5 at 10.5 s.
		game.fly(1.5);
		assertEquals("2", ((Text) game.child(SCORE)).getText().toString());
		assertFalse(game.child(NIGHT).isVisible());
		game.fly(4.5);
		assertEquals("5", ((Text) game.child(SCORE)).getText().toString());
		// The night layer appears at the fifth point and reaches full alpha within one more
		// second.
		assertTrue(game.child(NIGHT).isVisible());
		game.fly(1);
		assertEquals(1, game.child(NIGHT).getAlpha(), 0);
	}

	@Test
	public void medalTilesChangeAtFiftyHundredAndTwoHundred() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Each pair is a score and its expected medal tile, bracketing each threshold: below 50
		// gives 0, 50–99 gives 1, 100–199 gives 2, and 200 or more gives 3.
		int[][] medals = { { 49, 0 }, { 50, 1 }, { 99, 1 }, { 100, 2 }, { 199, 2 }, { 200, 3 } };
		for (int[] medal : medals) {
			endRoundWithScore(game, medal[0]);
			assertEquals(medal[0] + " points", medal[1], ((TiledSprite) game.child(DIALOG).getChildByIndex(2)).getCurrentTileIndex());
		}
	}

	@Test
	public void highScoreIsSavedOnlyWhenBeaten() throws Exception {
		GameDriver game = GameDriver.inRound();
		// With a stored best of 3, a score of 2 leaves the best alone but still shows both values.
		// A score of 4 replaces it.
		GamePreferences.getInstance().setHighscore(3);
		endRoundWithScore(game, 2);
		assertEquals(3, GamePreferences.getInstance().getHighscore());
		assertEquals("2", dialogText(game, 4));
		assertEquals("3", dialogText(game, 6));
		endRoundWithScore(game, 4);
		assertEquals(4, GamePreferences.getInstance().getHighscore());
		assertEquals("4", dialogText(game, 6));
	}

	@Test
	public void pipesHitOnlyWhereOpaquePixelsMeet() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// The round is left unstarted, so nothing in the scene moves the pipe or the player set
		// below.
		game.tap(game.child(MENU_PLAY));
		ObstacleSprite obstacle = (ObstacleSprite) game.child(1);
		PlayerSprite player = (PlayerSprite) game.child(PLAYER);
		// Places the pipe pair at x 400 with its hole at HOLE; each position below then tests
		// collision directly.
		obstacle.setX(400);
		obstacle.resetObstacles(HOLE);
		// The boxes' corners overlap by 10 units; the player's oval and the pipes do not meet.
		player.setPosition(270, HOLE - 103.5f);
		assertFalse(obstacle.checkCollision(player));
		player.setPosition(290, HOLE - 130);
		assertTrue(obstacle.checkCollision(player));
		// The top pipe is flipped: its open end faces down.
		player.setPosition(270, HOLE + 103.5f);
		assertFalse(obstacle.checkCollision(player));
		player.setPosition(290, HOLE + 130);
		assertTrue(obstacle.checkCollision(player));
		// Over the bottom pipe, the level oval clears it and the tilted one does not.
		player.setPosition(400, HOLE - 140 + 46);
		assertFalse(obstacle.checkCollision(player));
		player.setRotation(90);
		assertTrue(obstacle.checkCollision(player));
	}

	@Test
	public void touchingAPipeKillsWithTheHitSound() throws Exception {
		GameDriver game = GameDriver.inRound();
		ObstacleSprite obstacle = (ObstacleSprite) game.child(1);
		PlayerSprite player = (PlayerSprite) game.child(PLAYER);
		// Puts the pipe right beside the player with its hole 160 units above the player's Y. The
		// player then overlaps the pipe, and the next frame ends the round.
		obstacle.setX(player.getX() + 100);
		obstacle.resetObstacles((int) player.getY() + 160);
		game.advance(0.05);
		assertEquals(GameScene.GameState.GAME_OVER, state(game));
		// A pipe hit sets tile 5, unlike tile 6 for landing, and logs the hit sound once.
		assertEquals(5, player.getCurrentTileIndex());
		assertEquals(1, logged("Sound", "player_hit"));
	}

	@Test
	public void backFromAPausedRoundLeavesTheNextRoundUnpaused() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Pause and resume leave the PauseScene attached. Back must still leave the round so the
		// next one starts unpaused.
		game.controller.pause();
		game.controller.resume();
		game.activity.onBackPressed();
		assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
		game.tap(game.child(MENU_PLAY));
		game.tap(360, 500);
		assertEquals(GameScene.GameState.GAME_PLAYING, state(game));
		assertNull(game.scene().getChildScene());
		float y = game.child(PLAYER).getY();
		game.advance(0.1);
		// The player moves within 0.1 s, so the new round is really running.
		assertNotEquals(y, game.child(PLAYER).getY(), 0);
	}

	@Test
	public void ratePromptNeedsTheFifthBackAndThreeDays() throws Exception {
		GameDriver game = GameDriver.atMenu();
		GamePreferences preferences = GamePreferences.getInstance();
		// Starting from 3, this Back is only the fourth: no prompt even though four days have
		// passed.
		preferences.setLaunchCount(3);
		preferences.setTimeFirstLaunch(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
		game.activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestDialog());
		// The fifth Back comes only two days after the first launch: still no prompt, and the
		// activity finishes.
		preferences.setTimeFirstLaunch(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
		game.activity.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertEquals(5, preferences.getLaunchCount());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void rateLaterStartsTheCountAndClockAgain() throws Exception {
		GameDriver game = GameDriver.atMenu();
		GamePreferences preferences = GamePreferences.getInstance();
		// The neutral button resets the count to 0 and the first-launch time to now, but leaves
		// the prompt enabled.
		game.answerRatePrompt(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, preferences.getLaunchCount());
		assertEquals(System.currentTimeMillis(), preferences.getTimeFirstLaunch(), 1000);
		assertTrue(preferences.getShowRateDialog());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void rateNeverStopsThePromptForGood() throws Exception {
		GameDriver game = GameDriver.atMenu();
		GamePreferences preferences = GamePreferences.getInstance();
		// The negative button turns the prompt off.
		game.answerRatePrompt(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(preferences.getShowRateDialog());
		// The Back after that leaves the count at 5.
		game.activity.onBackPressed();
		assertEquals(5, preferences.getLaunchCount());
	}

	@Test
	public void withoutAStoreAppTheRateButtonsOpenNothingAndThePromptStays() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// With activity checks on, startActivity fails when nothing resolves the intent. Both the
		// rate button and the prompt's positive button must survive that without starting
		// anything.
		shadowOf(game.activity.getApplication()).checkActivities(true);
		game.tap(game.child(MENU_RATE));
		game.answerRatePrompt(AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		// The store failed to open, so the prompt stays enabled for a later Back.
		assertTrue(GamePreferences.getInstance().getShowRateDialog());
	}

	@Test
	public void aButtonReleasedOutsideItselfDoesNothing() throws Exception {
		GameDriver game = GameDriver.atMenu();
		Entity play = game.child(MENU_PLAY);
		// Presses at the button's position, drags 150 units right and releases there; the menu
		// must stay up.
		game.touch(MotionEvent.ACTION_DOWN, play.getX(), play.getY());
		game.touch(MotionEvent.ACTION_MOVE, play.getX() + 150, play.getY());
		game.touch(MotionEvent.ACTION_UP, play.getX() + 150, play.getY());
		assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
		// A normal tap afterwards still works, so the cancelled press left no stuck state.
		game.tap(play);
		assertEquals(SceneType.GAME_SCENE, SceneManager.getSceneType());
	}

	@Test
	public void dialogButtonsAreInertBeforeGameOver() throws Exception {
		GameDriver game = GameDriver.inRound();
		// While a round is playing, taps on each dialog button change neither the state nor the
		// scene. None shows an interstitial or starts an activity.
		for (int button : new int[] { MENU, SCORES, RESTART, MAIL, SHARE })
			game.tap(game.child(button));
		assertEquals(GameScene.GameState.GAME_PLAYING, state(game));
		assertEquals(SceneType.GAME_SCENE, SceneManager.getSceneType());
		assertEquals(0, logged("Chartboost", "interstitial shown"));
		assertNull(org.robolectric.Shadows.shadowOf(game.activity).getNextStartedActivity());
	}
}
