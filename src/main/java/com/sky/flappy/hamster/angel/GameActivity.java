/*
 * Hosts the game in a portrait AndEngine engine whose camera is 720 units wide and as tall as the
 * screen's aspect ratio allows, with an AdMob banner laid over the render surface. Startup runs in
 * this order: onCreateEngineOptions, onCreateResources (splash assets), onCreateScene (splash
 * scene), then onPopulateScene, whose one-shot timer loads the game assets and switches to the
 * menu. The lifecycle methods forward events to Chartboost, the Facebook helper and analytics, and
 * use the static SceneManager and ResourceManager state to pause play and music. Public methods
 * show or hide ads, open the leaderboard, submit the high score and run a rating prompt that
 * finishes the activity.
 */
package com.sky.flappy.hamster.angel;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.sky.flappy.hamster.angel.gservices.GSBaseGameActivity;
import com.sky.flappy.hamster.angel.scene.SplashScene;
import com.sky.flappy.hamster.angel.utility.GameManager;
import com.sky.flappy.hamster.angel.utility.GamePreferences;
import com.sky.flappy.hamster.angel.utility.ResourceManager;
import com.sky.flappy.hamster.angel.utility.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;

public class GameActivity extends GSBaseGameActivity
{
	private AdView adView;
	private InterstitialAd interstitial;
	private Chartboost chartboost;
	private RevMobBanner revmobBanner;
	private RevMob revmob;

	public Camera camera;
	/**
	 * Camera width in world units; the height is derived from it in onCreateEngineOptions, so
	 * layouts can rely on this width on every device.
	 */
	public int FIXED_CAMERA_WIDTH = 720;
	private int cameraWidth;
	private int cameraHeight;
	public UiLifecycleHelper uiHelper;

	@Override
	protected void onSetContentView() {
        // Children of a FrameLayout stack in the order they are added, so the banner added after
        // the render surface is drawn on top of the game.
        FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        adView = new AdView(this, AdSize.SMART_BANNER, getResources().getString(R.string.admob_banner_id));
        adView.refreshDrawableState();
        // Places the banner at the bottom centre, sized to its content, over the full-screen
        // surface.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);

        // Builds the surface view here instead of using the base class layout, so that it can
        // share a FrameLayout with the ad.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) GSBaseGameActivity.createSurfaceViewLayoutParams());

        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(this.adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String chartboostAppId = getResources().getString(R.string.chartboost_app_id);
		String chartboostAppSignature = getResources().getString(R.string.chartboost_app_signature);

		Chartboost.startWithAppId(this, chartboostAppId, chartboostAppSignature);
		Chartboost.onCreate(this);

		// Revmob
		revmob = RevMob.start(this);
		// Starts loading an AdMob interstitial right away; the listener below shows it as soon as
		// it arrives.
		interstitial = new InterstitialAd(this, getResources().getString(R.string.admob_interstitial_id));
		AdRequest request = new AdRequest();
		interstitial.loadAd(request);
		interstitial.setAdListener(new AdListener() {

		      @Override
		      public void onReceiveAd(Ad ad) {
		        // Shows the first interstitial on arrival, then replaces it with a fresh one that
		        // starts loading. The replacement gets no listener, so later loads are shown only
		        // through showAdmobInterstitial.
		        if (interstitial.isReady()) {
		        	interstitial.show();
		        }

		    	interstitial = new InterstitialAd(GameActivity.this, getResources().getString(R.string.admob_interstitial_id));
		    	AdRequest request = new AdRequest();
		    	interstitial.loadAd(request);
		      }

			@Override
			public void onDismissScreen(Ad arg0) {
			}

			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
			}


			@Override
			public void onLeaveApplication(Ad arg0) {
				// This method is invoked when an ad requests that the user leave the application in order to handle
				// the ad action (launching the device's web browser or Market on Android, by default). This can be
				// used to distinguish between click-throughs and views for purposes of ad tracking in situations
				// where ads are opened in a separate screen or application rather than the current application.
			}


			@Override
			public void onPresentScreen(Ad arg0) {
			}


		 });

        // The Facebook helper must see onCreate here and every later lifecycle call; the methods
        // below forward each one.
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);

		// A RevMob fullscreen ad is requested on each creation of the activity.
		revmob.showFullscreen(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Hands the result to both the active Facebook session and the UI helper, whose callback
	    // only logs the dialog's outcome.
	    Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);

	    uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
	        @Override
	        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	            Log.e("FAH", String.format("Error: %s", error.toString()));
	        }

	        @Override
	        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	            Log.i("FAH", "Success!");
	        }
	    });
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		// Runs game updates in fixed steps, 60 per second, whatever the frame rate.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = FIXED_CAMERA_WIDTH;
		// The ratio is long side over short side, so the height grows with taller screens.
		// Example: on a 1280x800 screen the ratio is 1.6 and the height becomes 720 * 1.6 = 1152.
		cameraHeight = (int) (cameraWidth*getScreenRatio());
	    camera = new Camera(0, 0, cameraWidth, cameraHeight);
	    // FillResolutionPolicy stretches the camera to the whole surface; since the camera already
	    // matches the screen's ratio, nothing is distorted.
	    final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
	    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
	    engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
	    engineOptions.setUpdateThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);

	    engineOptions.getRenderOptions().setDithering(true);
	    engineOptions.getAudioOptions().setNeedsSound(true);
	    engineOptions.getAudioOptions().setNeedsMusic(true);
	    // Caps sound effects at three streams playing at once.
	    engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(3);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pCallback)
	{
		// GameManager must receive the camera size before any resource or scene code that reads
		// it.
		GameManager.prepare(mEngine, this, cameraWidth, cameraHeight);
		// Loads only the splash assets here; the rest load later, once the splash scene is
		// showing.
		ResourceManager.loadSplashResources(this, mEngine);
		pCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pCallback)
	{
		mEngine.registerUpdateHandler(new FPSLogger());
		SplashScene splashScene = SceneManager.init();
		pCallback.onCreateSceneFinished(splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback)
	{
		// Defers the heavy loading by 0.01 s so the splash scene can render first.
		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Unregisters itself first so that the loading runs only once.
				GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourceManager.loadGameTextures(GameActivity.this, mEngine);
				ResourceManager.loadGameSounds(GameActivity.this, mEngine);
				ResourceManager.loadGameFonts(GameActivity.this, mEngine);
				// Scenes are created only after their textures, sounds and fonts exist.
				SceneManager.createScenes();
				SceneManager.setMenuScene();
			}
		}));
		pCallback.onPopulateSceneFinished();
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    uiHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		Chartboost.cacheInterstitial("Leaderboard");
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onPause()
	{
		// Pauses the game scene only while it is active, and the music only after game assets have
		// loaded, because backgroundMusic is not loaded before then.
		Chartboost.onPause(this);
		super.onPause();
		uiHelper.onPause();
		if (SceneManager.getSceneType() == SceneManager.SceneType.GAME_SCENE)
			SceneManager.pauseGameScene();
		if (isGameLoaded())
			ResourceManager.backgroundMusic.pause();
	}

	@Override
	protected synchronized void onResume()
	{
		super.onResume();
		uiHelper.onResume();
		if (isGameLoaded()) {
			// Music resumes only once isGameLoaded reports the game assets are in place.
			ResourceManager.backgroundMusic.play();
		}
	}

	@Override
	public void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
		uiHelper.onDestroy();
		// Frees the game assets and ends the process, but only when they were loaded.
		if (isGameLoaded())
		{
			ResourceManager.unloadGameTextures();
			ResourceManager.unloadGameSounds();
			ResourceManager.unloadGameFonts();
			System.exit(0);
		}
	}

	@Override
	public void onBackPressed() {
		// The scene switch runs only when Chartboost does not take the back press itself. From the
		// menu the press may show the rating prompt or finish the activity; from the info or game
		// scene it returns to the menu.
		if (!Chartboost.onBackPressed()) {
			switch (SceneManager.getSceneType()) {
				case MENU_SCENE: showRateDialogIfNeeded(); break;
				case INFO_SCENE: SceneManager.setMenuScene(); break;
				case GAME_SCENE: SceneManager.setMenuScene(); break;
				default: break;
			}
		}
	}

	// ================ OWN METHODS ===========================

	public double getScreenRatio()
	{
		final DisplayMetrics dpMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
		// Divides the longer side by the shorter one, so the result is at least 1 in either
		// orientation.
		if (dpMetrics.heightPixels > dpMetrics.widthPixels)
			return (double) dpMetrics.heightPixels / dpMetrics.widthPixels;
		else
			return (double) dpMetrics.widthPixels / dpMetrics.heightPixels;
	}

	public void showAdView()
	{
		// When the ads preference is off, nothing is changed.
		if (GamePreferences.getInstance().getShowAds())
		{
			// View visibility must be changed on the UI thread, so the change is posted there,
			// since callers may run on the engine thread.
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if (adView != null)
                        adView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public void hideAdView()
	{
		if (GamePreferences.getInstance().getShowAds())
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if (adView != null)
                        adView.setVisibility(View.GONE);
				}
			});
		}
	}

	public void showRevMobInterstitial()
	{
		if (revmob != null)
			revmob.showFullscreen(this);
	}

	public void showChartboostInterstitial()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("FAH", "show chartboost");
				Chartboost.showInterstitial("Leaderboard");
			}
		});
	}

	public void showAdmobInterstitial() {
		// Shows the current interstitial only if it has finished loading, then always starts
		// loading a new one for the next call.
		if (interstitial.isReady()) {
			interstitial.show();
		}
		interstitial = new InterstitialAd(GameActivity.this, getResources().getString(R.string.admob_interstitial_id));
    	AdRequest request = new AdRequest();
    	interstitial.loadAd(request);
	}

	public void openLeaderboardsActivity()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// A player who is not signed in first sees a Chartboost interstitial, then one
				// second later the sign-in flow starts and an AdMob interstitial is shown.
				if (!mHelper.isSignedIn())
				{
					showChartboostInterstitial();
					// This Handler is created inside runOnUiThread, so the delayed task also runs
					// on the UI thread.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							beginUserInitiatedSignIn();
							showAdmobInterstitial();
						}
					}, 1000L);


				}
				else
				{
					// Signed-in players go straight to the leaderboard screen; 1001 is the request
					// code whose result arrives in onActivityResult.
					startActivityForResult(mHelper.getGamesClient().getLeaderboardIntent(getResources().getString(R.string.leaderboard_id)), 1001);
				}
			}
		});
	}

	public void submitLeaderboardsScore() {
		// Submits the stored high score only when the games helper exists and is signed in;
		// otherwise it does nothing.
		if (mHelper != null && mHelper.isSignedIn())
			mHelper.getGamesClient().submitScore(getResources().getString(R.string.leaderboard_id), GamePreferences.getInstance().getHighscore());
	}

	public boolean isOnline() {
		ConnectivityManager cm =
		(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Reports false when there is no active network, as well as when one exists but is not
		// connected.
		return netInfo != null && netInfo.isConnected();
	}

    public void showRateDialogIfNeeded()
    {
	   GamePreferences gamePreferences = GamePreferences.getInstance();
	   if (gamePreferences.getShowRateDialog())
	   {
		  // The counter goes up each time this runs, that is, each back press from the menu while
		  // the prompt is still enabled.
		  int launchCount = gamePreferences.getLaunchCount() + 1;
		  gamePreferences.setLaunchCount(launchCount);

		  long timeFirstLaunch = gamePreferences.getTimeFirstLaunch();
		  // Zero means no first-launch time is stored yet, so the current time is recorded as the
		  // start of the waiting period.
		  if (timeFirstLaunch == 0)
		  {
			 timeFirstLaunch = System.currentTimeMillis();
            gamePreferences.setTimeFirstLaunch(timeFirstLaunch);
		  }

		  // Both thresholds must be met. Example: with a DAYS_UNTIL_PROMPT of 3, the wait is 3 *
		  // 86,400,000 = 259,200,000 ms after the stored first launch.
		  if (launchCount >= GameManager.LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= timeFirstLaunch + (GameManager.DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
		  {
			 showRateUsDialog();
		  }
		  else
		  {
			  // Whenever no prompt is shown, the back press just finishes the activity.
			  finish();
		  }
	   }
	   else
	   {
		   finish();
	   }
    }

    public void showRateUsDialog()
    {
    	final GamePreferences gamePreferences = GamePreferences.getInstance();
	    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
	    dialogBuilder.setTitle(getResources().getString(R.string.rate_title));
	    dialogBuilder.setMessage(getResources().getString(R.string.rate_text));
	    dialogBuilder.setPositiveButton(getResources().getString(R.string.rate_now), new DialogInterface.OnClickListener()
	    {
           public void onClick(DialogInterface dialog, int which)
           {
              Uri uri = Uri.parse("market://details?id=" + getPackageName());
              try {
                  startActivity(new Intent(Intent.ACTION_VIEW, uri));
                  // The prompt is turned off only when the store activity actually started.
                  GamePreferences.getInstance().setShowRateDialog(false);
              } catch (ActivityNotFoundException e) {
                  // No app store on this device: the prompt stays on.
              }
              dialog.dismiss();
              finish();
          }
	    });

        dialogBuilder.setNeutralButton(getResources().getString(R.string.rate_later), new DialogInterface.OnClickListener()
	    {
           public void onClick(DialogInterface dialog, int which)
           {
        	   // "Later" restarts both the launch count and the waiting period, so the prompt
        	   // returns only after both thresholds are met again.
        	   long timeFirstLaunch = System.currentTimeMillis();
        	   gamePreferences.setTimeFirstLaunch(timeFirstLaunch);
        	   gamePreferences.setLaunchCount(0);
        	   dialog.dismiss();
        	   finish();
          }
	    });

	    dialogBuilder.setNegativeButton(getResources().getString(R.string.rate_never), new DialogInterface.OnClickListener()
	    {
           public void onClick(DialogInterface dialog, int which)
           {
	          // "Never" turns the prompt off for good; every button finishes the activity after
	          // closing the dialog.
	          gamePreferences.setShowRateDialog(false);
	          dialog.dismiss();
              finish();
          }
	    });

	    AlertDialog rateDialog = dialogBuilder.create();
	    rateDialog.show();
    }
}
