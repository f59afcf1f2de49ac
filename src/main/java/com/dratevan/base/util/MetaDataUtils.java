package com.dratevan.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's own permissions and the application's manifest meta-data.
 */
public final class MetaDataUtils {

	private MetaDataUtils() {
	}

	/**
	 * During a binder call this also checks the calling process; elsewhere only the app's own
	 * grant counts.
	 */
	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Returns the string value of the application's meta-data entry, or null when there is none.
	 */
	public static String getMetaString(Context context, String key) {
		ApplicationInfo info;
		try {
			info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// the app's own package is always installed
			throw new IllegalStateException(e);
		}
		Bundle metaData = info.metaData;
		// metaData is null when the manifest declares no meta-data; a value that is not a string
		// also gives null.
		return metaData == null ? null : metaData.getString(key);
	}
}
