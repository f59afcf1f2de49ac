package com.dratevan.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dratevan.photofunfree2.R;

public final class ChangelogDialog {

	private static int getAppVersionCode(Activity activity) {
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			return packageInfo.versionCode;
		} catch (Throwable e) {
			LogUtils.logException("README", e);
			// -2 lies below the default stored version of -1, so a failed lookup never counts as a
			// pending update.
			return -2;
		}
	}

	public static boolean hasPendingFile(Activity activity, final String path) {
		SharedPreferences preferences = activity.getSharedPreferences("readme", Activity.MODE_PRIVATE);
		int installedVersion = preferences.getInt("version", -1);
		// The changes file counts as pending only when the stored version is older than the
		// installed version and the file exists.
		if (installedVersion >= getAppVersionCode(activity)) {
			return false;
		}
		return activity.getFileStreamPath(path).exists();
	}

	public static void showChanges(Activity activity, final Runnable onDismiss) {
		// Saves the version unconditionally, before showing the dialog, so the changes are marked
		// seen even if the dialog is dismissed another way.
		saveVersion(activity, false);
		showChangesDialog(activity, onDismiss);
	}

	private static void saveVersion(Activity activity, boolean ifNeeds) {
		SharedPreferences preferences = activity.getSharedPreferences("readme", Activity.MODE_PRIVATE);
		final int currentVersion = getAppVersionCode(activity);
		// With ifNeeds set, the stored version is never lowered or rewritten when it is already
		// current.
		if (ifNeeds && preferences.getInt("version", -1) >= currentVersion) {
			return;
		}
		preferences.edit().putInt("version", currentVersion).commit();
	}

	public static void markChangesSeen(Activity activity) {
		saveVersion(activity, true);
	}

	private static void showChangesDialog(Activity activity, final Runnable onDismiss) {

		String readme = RawResourceReader.readRawResource(activity, R.raw.readme);

		new AlertDialog.Builder(activity)
				.setTitle(R.string.changes)
				.setMessage(readme)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						if (onDismiss != null) {
							onDismiss.run();
						}
					}
				})
				.show();


	}

}
