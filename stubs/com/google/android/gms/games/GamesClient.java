/* Stand-in for the Play Games client: leaderboard intents; a submitted score is logged and kept nowhere; nothing is sent. */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

public class GamesClient {
	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.EXTRA_LEADERBOARD_ID", leaderboardId);
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
	}
}
