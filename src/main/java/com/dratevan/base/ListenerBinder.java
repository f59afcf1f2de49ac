package com.dratevan.base;

import com.dratevan.base.listeners.IntentLauncher;

/**
 * Sets the {@link BaseApplication#lifecycleListener} field.
 */
public final class ListenerBinder {

	/**
	 * Overwrites any listener already set.
	 */
	public static void setLifecycleListener(BaseApplication application, IntentLauncher lifecycleListener) {
		application.lifecycleListener = lifecycleListener;
	}
}
