package com.sky.flappy.hamster.angel.utility;

import android.content.Context;
import android.content.Intent;

/**
 * Opens Android's share chooser, titled with the given title, sharing the message as plain text.
 */
public class ShareHelper {

	private Context context;
	private String title;
	private String message;

	public ShareHelper(Context pContext, String pTitle, String pMessage) {
		context = pContext;
		title = pTitle;
		message = pMessage;
	}

	public void showShareDialog() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, message);
		context.startActivity(Intent.createChooser(shareIntent, title));
	}
}
