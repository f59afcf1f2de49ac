package com.dratevan.base.listeners;

import android.app.Activity;

import com.dratevan.base.Taggable;

/**
 * Reports tracking variables and events of an activity.
 */
public interface IntentLauncher extends Taggable {
	
	void setVariable(Activity activity, String name, String value);
	
	/**
	 * Reports an event with its category, action and value.
	 */
	void trackEvent(Activity activity, String category, String action, long value);

}
