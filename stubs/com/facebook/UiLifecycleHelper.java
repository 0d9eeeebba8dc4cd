/* Stand-in for the Facebook SDK's UiLifecycleHelper: makes the active session; no dialogs are pending. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {}

	public void onCreate(Bundle savedInstanceState) {
		if (Session.active == null)
			Session.active = new Session();
	}

	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
	public void onSaveInstanceState(Bundle outState) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {}
}
