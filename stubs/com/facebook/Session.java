/* Stand-in for the Facebook SDK session: no login and no network; UiLifecycleHelper.onCreate makes the active one. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
	static Session active;

	public interface StatusCallback {
	}

	public static Session getActiveSession() {
		return active;
	}

	/** No login was started, so no result is this session's. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
