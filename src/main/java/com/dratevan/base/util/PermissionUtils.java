package com.dratevan.base.util;

import android.app.Activity;

public final class PermissionUtils {

	private PermissionUtils() {
	}

	/**
	 * Delegates to MetaDataUtils.hasPermission, so a binder caller's grant is checked too.
	 */
	public static boolean isPermissionGranted(Activity activity, String permission) {
		return MetaDataUtils.hasPermission(activity, permission);
	}
}
