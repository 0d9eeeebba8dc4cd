/*
 * Keeps the game's persistent settings and counters (high score, sound and ad switches, rating
 * prompt flag, launch statistics, last ad time) in a single lazily built instance backed by
 * SecurePreferences. On first access it loads every value into fields, after which getters read
 * only those cached fields. Each setter updates its field and writes the value straight back
 * through one shared editor. GameManager.prepare must run before the first getInstance call,
 * because loading builds the store from GameManager.context.
 */
package com.sky.flappy.hamster.angel.utility;

import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class GamePreferences {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final String KEY_HIGHSCORE = "highscore";
	private static final String KEY_SOUND_TOGGLE = "sound_toggle";
	private static final String KEY_SHOW_ADS = "show_ads";
	private static final String KEY_SHOW_RATE_DIALOG = "show_rate_dialog";
	private static final String KEY_LAST_TIME_AD_SHOWN = "last_time_ad_shown";
	private static final String KEY_TIME_FIRST_LAUNCH = "time_first_launch";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private long highscore;
	private boolean soundToggle;
	private boolean showAds;
	private boolean showRateDialog;
	private long lastTimeAdShown;
	private long timeFirstLaunch;
	private int launchCount;
	
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Created on first getInstance call and kept for the life of the process.
	 */
	private static GamePreferences instance;	
	
	// ===========================================================
	// Constructor
	// ===========================================================
	private GamePreferences() {}
	
	/**
	 * Synchronized on the class, so concurrent first calls cannot build two instances or run init
	 * twice.
	 */
	public static synchronized GamePreferences getInstance(){
		if (instance == null) {
			instance = new GamePreferences();
			instance.init();
		}
		return instance;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public synchronized long getHighscore() {
		return highscore;
	}

	/**
	 * Each setter follows the same pattern: update the cached field, then put and commit, so the
	 * stored value matches memory once the call returns; commit writes synchronously, so callers
	 * on the render or UI thread wait for the write.
	 */
	public synchronized void setHighscore(long pHighscore) {
		highscore = pHighscore;
		prefsEditor.putLong(KEY_HIGHSCORE, highscore);
		prefsEditor.commit();
	}
	
	public synchronized boolean getSoundToggle() {
		return soundToggle;
	}

	public synchronized void setSoundToggle(boolean pSoundToggle) {
		soundToggle = pSoundToggle;
		prefsEditor.putBoolean(KEY_SOUND_TOGGLE, soundToggle);
		prefsEditor.commit();
	}

	public synchronized boolean getShowAds() {
		return showAds;
	}

	public synchronized void setShowAds(boolean pShowAds) {
		showAds = pShowAds;
		prefsEditor.putBoolean(KEY_SHOW_ADS, showAds);
		prefsEditor.commit();
	}
	
	public synchronized boolean getShowRateDialog() {
		return showRateDialog;
	}

	public synchronized void setShowRateDialog(boolean pShowRateDialog) {
		showRateDialog = pShowRateDialog;
		prefsEditor.putBoolean(KEY_SHOW_RATE_DIALOG, showRateDialog);
		prefsEditor.commit();
	}

	public synchronized long getTimeFirstLaunch() {
		return timeFirstLaunch;
	}

	public synchronized void setTimeFirstLaunch(long pTimeFirstLaunch) {
		timeFirstLaunch = pTimeFirstLaunch;
		prefsEditor.putLong(KEY_TIME_FIRST_LAUNCH, timeFirstLaunch);
		prefsEditor.commit();
	}
	
	public synchronized int getLaunchCount() {
		return launchCount;
	}

	public synchronized void setLaunchCount(int pLaunchCount) {
		launchCount = pLaunchCount;
		prefsEditor.putInt(KEY_LAUNCH_COUNT, launchCount);
		prefsEditor.commit();
	}
	
	public synchronized long getLastTimeAdShown() {
		return lastTimeAdShown;
	}
	
	public synchronized void setLastTimeAdShown(long pLastTimeAdShown) {
		lastTimeAdShown = pLastTimeAdShown;
		prefsEditor.putLong(KEY_LAST_TIME_AD_SHOWN, lastTimeAdShown);
		prefsEditor.commit();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private synchronized void init(){
		if (sharedPrefs == null) {
			// Needs the activity stored by GameManager.prepare, so the store cannot be opened
			// before the game has set up its managers.
			sharedPrefs = new SecurePreferences(GameManager.context);
			prefsEditor = sharedPrefs.edit();
			
			highscore = sharedPrefs.getInt(KEY_HIGHSCORE, 0);
			// Missing keys fall back to defaults: sound, ads and the rating prompt start enabled,
			// while counts and timestamps start at zero, which lets callers treat a zero
			// first-launch time as never recorded.
			soundToggle = sharedPrefs.getBoolean(KEY_SOUND_TOGGLE, true);
			showAds = sharedPrefs.getBoolean(KEY_SHOW_ADS, true);
			showRateDialog = sharedPrefs.getBoolean(KEY_SHOW_RATE_DIALOG, true);
			timeFirstLaunch = sharedPrefs.getLong(KEY_TIME_FIRST_LAUNCH, 0);
			launchCount = sharedPrefs.getInt(KEY_LAUNCH_COUNT, 0);
			// Loading happens only here, so values written to storage by other code after this
			// point are not seen until the process restarts.
			lastTimeAdShown = sharedPrefs.getLong(KEY_LAST_TIME_AD_SHOWN, 0);
		}
	}
}
