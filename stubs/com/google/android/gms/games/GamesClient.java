/* Stand-in for the Play Games client: leaderboard intents, and scores kept in memory and logged; nothing is sent. */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	private final Map<String, Long> bestScores = new HashMap<>();

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.EXTRA_LEADERBOARD_ID", leaderboardId);
	}

	/** Keeps the score when it beats the leaderboard's best, and logs the submission. */
	public void submitScore(String leaderboardId, long score) {
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
		bestScores.merge(leaderboardId, score, Math::max);
	}
}
