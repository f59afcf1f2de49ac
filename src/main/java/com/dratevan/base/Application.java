/*
 * Application entry point that tracks whether any activity is visible and which one is resumed,
 * and creates the ad helper at startup. A lifecycle callback counts started minus stopped
 * activities to flip inForeground. It also records the resumed activity in topActivity until that
 * activity pauses. The ad helper is stored in both ActivityRegistry slots.
 */
package com.dratevan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.dratevan.base.util.LogUtils;

public class Application extends CrashReportingApplication {
	public static boolean inForeground;
	public static Application instance;
	/**
	 * Whether the editor tasks call the plugin's hook; nothing in the program sets it.
	 */
	public static boolean pluginsEnabled;
	public Activity topActivity;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed in attachBaseContext, before onCreate loads classes from the
		// extra dex files.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {

		super.onCreate();
		// Published before the lifecycle callbacks and ad setup, so code they run can reach the
		// instance.
		instance = this;

		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			private int activityCount;

			@Override
			public void onActivityStarted(Activity activity) {
				// Example: starting A gives a count of 1 and foreground; starting B and then
				// stopping A goes to 2 and back to 1, so the flag stays true across the switch.
				if (activityCount == 0) {
					inForeground = true;
					LogUtils.logInfo("Application", "foreground");
				}
				activityCount++;
			}

			@Override
			public void onActivityStopped(Activity activity) {
				activityCount--;
				if (activityCount == 0) {
					inForeground = false;
					LogUtils.logInfo("Application", "background");
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				LogUtils.logTag("Application", "onActivityResumed " + activity.getLocalClassName());
				topActivity = activity;
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
				LogUtils.logTag("Application", "onActivityPaused " + activity.getLocalClassName());
				// Cleared on pause, so between screens topActivity is null until the next resume.
				topActivity = null;
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});

		try {
			// On failure, the retry is posted to a Handler on the thread running onCreate, 2000 ms
			// later.
			ActivityRegistry.secondaryInstance = ActivityRegistry.primaryInstance = new AppodealAdExtender(this);
		} catch (Throwable t) {
			// On failure, try once more after a delay; a second failure is only logged.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						ActivityRegistry.secondaryInstance = ActivityRegistry.primaryInstance = new
								AppodealAdExtender(Application.this);
					} catch (Throwable t) {
						LogUtils.logException("Application", t);
					}
				}
			}, 2000);
		}
	}
}
