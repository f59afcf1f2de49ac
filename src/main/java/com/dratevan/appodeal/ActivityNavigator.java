/*
 * Sends an activity back to the screen whose class name is in its intent's EXTRA_CALLER extra, and
 * finishes the current activity. A missing intent, a null or empty extra, or a class that can't be
 * loaded or started leads to the package's launch intent instead.
 */
package com.dratevan.appodeal;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

class ActivityNavigator {
	public static void returnToCaller(Activity activity) {
		Intent intent = activity.getIntent();

		if (intent == null) {
			launchHome(activity);
			return;
		}

		String caller = intent.getStringExtra("EXTRA_CALLER");

		if (caller == null || "".equals(caller))
			launchHome(activity);
		else
			try {
				// Any throwable from loading or starting the class falls back to the launch
				// intent.
				Class clss = Class.forName(caller);
				activity.startActivity(new Intent(activity, clss));
				activity.finish();
			}
			catch (Throwable e) {
				Log.e("GotoHelper", e.getMessage());
				launchHome(activity);
			}
	}

	private static void launchHome(Activity activity) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		activity.startActivity(intent);
		activity.finish();
	}
}
