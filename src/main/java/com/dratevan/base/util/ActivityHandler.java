package com.dratevan.base.util;

import com.dratevan.base.activities.BaseActivity;

public class ActivityHandler {

	/**
	 * Does nothing; callers may rely on it as a hook.
	 */
	public static void handleActivity(BaseActivity activity) {
	}
}
