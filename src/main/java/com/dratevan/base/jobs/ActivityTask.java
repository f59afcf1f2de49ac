/*
 * Holds an Activity only through a weak reference. getActivity returns null once the Activity is
 * collected or finishing. peekActivity still returns a finishing Activity and is null only after
 * collection.
 */
package com.dratevan.base.jobs;

import android.app.Activity;

import com.dratevan.base.BaseLogger;

import java.lang.ref.WeakReference;

public abstract class ActivityTask<T extends Activity> extends BaseLogger {
	public ActivityTask(T activity) {
		activityRef = new WeakReference<T>(activity);
		logDebug("NEW INSTANCE");
	}

	private final WeakReference<T> activityRef;

	protected T getActivity() {
		final T result;
		if (activityRef==null) 
			return null;
		result = activityRef.get();
		if (result==null)
			return null;
		else if (result.isFinishing())
			return null;
		return result;
	}

	protected T peekActivity() {
		final T result;
		if (activityRef==null) 
			return null;
		result = activityRef.get();
		return result;
	}
}
