package com.dratevan.base;

import com.dratevan.base.listeners.IntentLauncher;

/**
 * Sets the {@link BaseApplication#tracker} field.
 */
public final class ListenerBinder {

	/**
	 * Overwrites any tracker already set.
	 */
	public static void setTracker(BaseApplication application, IntentLauncher tracker) {
		application.tracker = tracker;
	}
}
