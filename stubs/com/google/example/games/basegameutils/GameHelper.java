/* Stand-in for the Play Games GameHelper: no account; a user-started sign-in succeeds at once. */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private final GamesClient gamesClient = new GamesClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity) {}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {}
	public void onStop() {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public boolean isSignedIn() {
		return signedIn;
	}

	/**
	 * This stub signs in at once and calls the listener before returning, whereas the real
	 * GameHelper connects to Play services asynchronously and can fail.
	 */
	public void beginUserInitiatedSignIn() {
		signedIn = true;
		if (listener != null)
			listener.onSignInSucceeded();
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}
}
