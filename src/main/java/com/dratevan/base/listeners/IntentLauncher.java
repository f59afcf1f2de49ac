package com.dratevan.base.listeners;

import android.app.Activity;

import com.dratevan.base.Taggable;

/**
 * Starts an intent from an activity, at once or after a delay.
 */
public interface IntentLauncher extends Taggable {
	
	void launch(Activity activity, String action, String uri);
	
	/**
	 * Same as launch, but the run waits for runDelay first.
	 */
	void launchDelayed(Activity activity, String action, String uri, long runDelay);

}
