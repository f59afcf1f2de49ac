package com.dratevan.base.util;

import android.app.Activity;

/**
 * Runs work off the UI thread.
 */
public final class AsyncTasks {

	private AsyncTasks() {
	}

	/**
	 * Runs the work on a new thread named by the tag; a failure is logged under the tag and goes
	 * no further. The activity is the one the work is for; the work reads it itself and it may be
	 * null.
	 */
	public static void runAsync(final String tag, Activity activity, final Runnable work) {
		// Each call starts its own thread, with no pool or limit.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					work.run();
				} catch (Throwable e) {
					// Errors such as OutOfMemoryError are caught too, so nothing reaches the
					// thread's uncaught handler.
					LogUtils.logException(tag, e);
				}
			}
		}, tag).start();
	}
}
