/*
 * Drives GameActivity end to end through GameDriver, one test per job a player can do. Each test
 * launches the app from its launcher intent and moves the main Looper's clock forward so splash,
 * rounds and dialogs play out. It taps entities by their child index in the current scene, then
 * checks scene types, stored preferences, started intents and counts of log lines. Each GameDriver
 * clears the GamePreferences singleton, so a relaunch inside one test reads its values back from
 * storage rather than from memory.
 */
package com.sky.flappy.hamster.angel;

import static com.sky.flappy.hamster.angel.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.Session;
import com.google.ads.AdView;
import com.sky.flappy.hamster.angel.scene.GameScene;
import com.sky.flappy.hamster.angel.scene.PauseScene;
import com.sky.flappy.hamster.angel.scene.SplashScene;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.GamePreferences;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;
import com.sky.flappy.hamster.angel.utility.SceneManager.SceneType;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** One test a job of NOTES.md, through GameActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void startShowsTheSplashThenLoadsAndShowsTheMenu() throws Exception {
		// Setup alone leaves the splash on screen; no Looper time has passed yet.
		GameDriver game = new GameDriver();
		assertTrue(game.scene() instanceof SplashScene);
		// One second of Looper time is enough for loading to finish and the menu to replace the
		// splash.
		game.advance(1);
		assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
		// The checks below cover each kind of resource: a texture on the hardware, a registered
		// font, a sound still held, and music that is playing and looping.
		assertTrue(ResourceManager.playerTextureRegion.getTexture().isLoadedToHardware());
		assertTrue(GameManager.engine.getFontManager().isFontLoaded(ResourceManager.strokeGameFont));
		assertFalse(ResourceManager.coinObjectSound.isReleased());
		assertTrue(ResourceManager.backgroundMusic.isPlaying() && ResourceManager.backgroundMusic.isLooping());
		// The content frame holds the render view at index 0, which GameDriver.renderView also
		// relies on, and the ad banner at index 1.
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.activity.findViewById(android.R.id.content)).getChildAt(0);
		View banner = frame.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// Hiding sets GONE rather than INVISIBLE, and showing restores VISIBLE.
		game.activity.hideAdView();
		assertEquals(View.GONE, banner.getVisibility());
		game.activity.showAdView();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertNotNull(Session.getActiveSession());
		// Exactly one AdMob interstitial has been logged by the time the menu is up; the scores
		// test below expects a second one later.
		assertEquals(1, logged("AdMob", "interstitial shown"));
	}

	@Test
	public void menuGroundScrollsHamsterBobsAndSoundButtonFlipsTheSettingItsTileAndTheMusic() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// In the menu scene, the ground is child 0 and the hamster child 8.
		Entity ground = game.child(0), hamster = game.child(8);
		// Samples the hamster's Y every 0.1 s for one second, keeping the lowest and highest
		// values to measure the bob.
		float groundX = ground.getX(), lowest = hamster.getY(), highest = lowest;
		for (int i = 0; i < 10; i++) {
			game.advance(0.1);
			lowest = Math.min(lowest, hamster.getY());
			highest = Math.max(highest, hamster.getY());
		}
		assertNotEquals(groundX, ground.getX(), 0);
		// The bob spans 20 units, give or take 1.
		assertEquals(20, highest - lowest, 1);
		TiledSprite sound = (TiledSprite) game.child(MENU_SOUND);
		// The first tap turns sound off: tile 1, preference false and music stopped. The second
		// tap restores all three.
		game.tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(GamePreferences.getInstance().getSoundToggle());
		assertFalse(ResourceManager.backgroundMusic.isPlaying());
		game.tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(GamePreferences.getInstance().getSoundToggle());
		assertTrue(ResourceManager.backgroundMusic.isPlaying());
	}

	@Test
	public void infoOpensTheInstructionsAndATapReturnsOnRelease() throws Exception {
		GameDriver game = GameDriver.atMenu();
		game.tap(game.child(MENU_INFO));
		assertEquals(SceneType.INFO_SCENE, SceneManager.getSceneType());
		// A press alone keeps the instructions up; only the release goes back to the menu.
		game.touch(android.view.MotionEvent.ACTION_DOWN, 360, 500);
		assertEquals(SceneType.INFO_SCENE, SceneManager.getSceneType());
		game.touch(android.view.MotionEvent.ACTION_UP, 360, 500);
		assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
	}

	@Test
	public void rateButtonOpensTheStorePage() throws Exception {
		GameDriver game = GameDriver.atMenu();
		game.tap(game.child(MENU_RATE));
		// The rate button starts a VIEW intent for the app's store page.
		Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.sky.flappy.hamster.angel", store.getDataString());
	}

	@Test
	public void aRoundStartsOnTapFlapsFallsAndEndsOnLanding() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// Play switches to GameScene but does not start the round; the instructions wait for a
		// tap.
		game.tap(game.child(MENU_PLAY));
		assertTrue(game.scene() instanceof GameScene);
		assertTrue(game.child(INSTRUCTIONS).isVisible());
		Entity player = game.child(PLAYER);
		float startY = player.getY();
		// GameDriver takes camera coordinates, so any point away from the buttons starts the
		// round.
		game.tap(360, 500);
		assertEquals(GameScene.GameState.GAME_PLAYING, ((GameScene) game.scene()).getGameState());
		assertFalse(game.child(INSTRUCTIONS).isVisible());
		assertTrue(game.child(PAUSE).isVisible() && game.child(SCORE).isVisible());
		// The starting tap is itself a flap and logs one wing sound.
		assertEquals(1, logged("Sound", "wings_flap"));
		game.advance(0.2);
		// Camera Y points upward, so a larger Y after 0.2 s means the flap lifted the player.
		assertTrue(player.getY() > startY);
		// Three more seconds without a tap let the player fall onto the ground.
		game.advance(3);
		assertEquals(GameScene.GameState.GAME_OVER, ((GameScene) game.scene()).getGameState());
		assertTrue(game.child(DIALOG).isVisible());
		// Landing sets tile 6; a pipe hit in RulesTest sets tile 5 instead.
		assertEquals(6, ((TiledSprite) player).getCurrentTileIndex());
		// Dialog child 4 shows the round's score, which is 0 because no obstacle was passed.
		assertEquals("0", ((Text) game.child(DIALOG).getChildByIndex(4)).getText().toString());
	}

	@Test
	public void highScoreIsSavedSubmittedAndKeptAcrossRestarts() throws Exception {
		GameDriver game = GameDriver.atMenu();
		game.tap(game.child(MENU_SCORES)); // signs in a second later
		// Waits out the delayed sign-in so that the score submission below goes to the games
		// client.
		game.advance(1.5);
		game.activity.onBackPressed(); // closes the Chartboost interstitial
		game.tap(game.child(MENU_PLAY));
		game.tap(360, 500);
		// Obstacles stay still for the first two seconds, so 4.5 s of hovering at the hole
		// altitude passes exactly one pair.
		game.fly(4.5);
		// No more flaps, so the player lands and the round ends, which saves and submits the
		// score.
		game.advance(3);
		assertEquals(1, GamePreferences.getInstance().getHighscore());
		// The submission is logged with the leaderboard id and the score of 1.
		assertEquals(1, logged("GamesClient", "submitScore " + game.activity.getString(R.string.leaderboard_id) + " 1"));
		// A second launch rebuilds the preferences singleton, so the high score it reads must come
		// from storage.
		GameDriver.atMenu();
		assertEquals(1, GamePreferences.getInstance().getHighscore());
	}

	@Test
	public void pauseButtonShowsThePauseSceneAndATapResumesWithAFlap() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Half a second of play gives the player some motion before the pause.
		game.advance(0.5);
		game.tap(game.child(PAUSE));
		assertTrue(game.scene().getChildScene() instanceof PauseScene);
		Entity player = game.child(PLAYER);
		float pausedY = player.getY();
		// While the PauseScene is attached, a full second of Looper time leaves the player's Y
		// unchanged.
		game.advance(1);
		assertEquals(pausedY, player.getY(), 0);
		// A tap anywhere removes the pause scene. The rise checked after it shows that the same
		// tap also flapped.
		game.tap(360, 500);
		assertNull(game.scene().getChildScene());
		game.advance(0.1);
		assertTrue(player.getY() > pausedY);
		assertEquals("the resuming tap flaps without a sound", 1, logged("Sound", "wings_flap"));
	}

	@Test
	public void dialogRestartStartsAFreshRound() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Three seconds without a flap end the round, so the dialog's buttons are live.
		game.advance(3);
		// Restart returns to the not-started state: the dialog hides and the instructions return.
		game.tap(game.child(RESTART));
		assertEquals(GameScene.GameState.GAME_NOT_STARTED, ((GameScene) game.scene()).getGameState());
		assertFalse(game.child(DIALOG).isVisible());
		assertTrue(game.child(INSTRUCTIONS).isVisible());
	}

	@Test
	public void mailButtonOpensAnEmailChooser() throws Exception {
		GameDriver game = GameDriver.inRound();
		game.advance(3);
		game.tap(game.child(MAIL));
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the mail intent in EXTRA_INTENT. Its first recipient and its subject
		// come from string resources.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals(game.activity.getString(R.string.feedback_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(game.activity.getString(R.string.feedback_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareButtonSharesTheScore() throws Exception {
		GameDriver game = GameDriver.inRound();
		game.advance(3);
		game.tap(game.child(SHARE));
		// ShareHelper.showShareDialog builds this chooser: createChooser puts the title in
		// EXTRA_TITLE and the text/plain intent in EXTRA_INTENT.
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(game.activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text embeds the round's score, 0 here.
		assertEquals("Scored 0 in Flappy Angel Hamster. Are you better?", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void scoresSignedOutShowAdsThenSignInAndSignedInOpenTheLeaderboard() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// Signed out, the scores button shows a Chartboost interstitial and starts no activity.
		game.tap(game.child(MENU_SCORES));
		assertEquals(1, logged("Chartboost", "interstitial shown"));
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		// Lets the sign-in complete so that the next scores tap finds the player signed in.
		game.advance(1);
		game.activity.onBackPressed(); // closes the Chartboost interstitial
		// Back dismisses the interstitial instead of finishing the activity.
		assertFalse(game.activity.isFinishing());
		game.tap(game.child(MENU_SCORES));
		// Runs the work posted by the tap before checking what it started.
		shadowOf(game.activity.getMainLooper()).idle();
		// The count of 2 includes the interstitial shown at startup.
		assertEquals(2, logged("AdMob", "interstitial shown"));
		// Signed in, the leaderboard is started for a result, with the leaderboard id as an extra.
		org.robolectric.shadows.ShadowActivity.IntentForResult leaderboard = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(1001, leaderboard.requestCode);
		assertEquals(game.activity.getString(R.string.leaderboard_id), leaderboard.intent.getStringExtra("com.google.android.gms.games.EXTRA_LEADERBOARD_ID"));
	}

	@Test
	public void backOnTheMenuFinishesBeforeTheRatePromptIsDue() throws Exception {
		GameDriver game = GameDriver.atMenu();
		game.tap(game.child(MENU_INFO));
		// Back on the instructions only returns to the menu.
		game.activity.onBackPressed();
		assertEquals(SceneType.MENU_SCENE, SceneManager.getSceneType());
		// Back on the menu finishes the activity and raises the launch count from 0 to 1, because
		// no prompt is due yet.
		game.activity.onBackPressed();
		assertTrue(game.activity.isFinishing());
		assertEquals(1, GamePreferences.getInstance().getLaunchCount());
	}

	@Test
	public void rateDialogRateNowOpensTheStoreAndNeverAsksAgain() throws Exception {
		GameDriver game = GameDriver.atMenu();
		// answerRatePrompt makes the next Back the fifth one, well over three days after the first
		// launch, so the dialog appears and the positive button is clicked.
		game.answerRatePrompt(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.sky.flappy.hamster.angel", shadowOf(game.activity).getNextStartedActivity().getDataString());
		// After a successful store launch the prompt is turned off for good, and the Back still
		// finishes the activity.
		assertFalse(GamePreferences.getInstance().getShowRateDialog());
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void pausingTheActivityStopsMusicAndPausesTheRoundResumingPlaysMusic() throws Exception {
		GameDriver game = GameDriver.inRound();
		// Pausing the activity stops the music and attaches the PauseScene to the running round.
		game.controller.pause();
		assertFalse(ResourceManager.backgroundMusic.isPlaying());
		assertTrue(game.scene().getChildScene() instanceof PauseScene);
		// Resuming brings back the music, but the round stays paused until a tap.
		game.controller.resume();
		assertTrue(ResourceManager.backgroundMusic.isPlaying());
		assertTrue(game.scene().getChildScene() instanceof PauseScene);
	}

	@Test
	public void isOnlineOnlyWithAConnectedNetwork() throws Exception {
		GameDriver game = GameDriver.atMenu();
		ConnectivityManager connectivity = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the CONNECTED network counts as online; a DISCONNECTED one does not, and neither
		// does having no active network at all.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(game.activity.isOnline());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(game.activity.isOnline());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(game.activity.isOnline());
	}
}
