/*
 * Adds nothing to ActivityTask; it only passes the Activity through as the base for job runners.
 */
package com.dratevan.base.jobs;

import android.app.Activity;

public abstract class ActivityWorker<T extends Activity> extends ActivityTask<T> {
	public ActivityWorker(T activity) {
		super(activity);
	}
}
