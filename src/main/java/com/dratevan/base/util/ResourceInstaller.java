package com.dratevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.util.Log;

import com.dratevan.base.Application;
import com.dratevan.photofunfree2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Runs on a background thread to decrypt a bundled resource archive, check its hash and load a
 * plugin from it; a false result shows an integrity error, or exits the process if no activity can
 * be found.
 */
public final class ResourceInstaller extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Fixed for the life of the process, so every call to getZipFile in one run names the same
	 * file, and a new run never reuses an old name.
	 */
	private static final String uniqueName = UUID.randomUUID().toString().replace("-", "");

	private final Context context;

	private static Object lock = new Object();

	@Override
	protected void onPostExecute(final Boolean result) {
		handleResult(result);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return installInBackground(params);
	}

	public ResourceInstaller(Context context) {
		this.context = context;
	}

	static File getZipFile(Context context) {
		return new File(context.getDir("resources", Context.MODE_PRIVATE), uniqueName + ".zip");
	}

	protected void handleResult(final Boolean result) {
		super.onPostExecute(result);
		if (!result) {
			Activity activity = getTopActivity(context);
			if (activity != null) {
				IntegrityChecker.showIntegrityError(activity);
			} else {
				System.exit(1);
			}
		}
	}

	protected Boolean installInBackground(Void... params) {
		LogUtils.logTag("II2", "doInBackground");
		// The lock is static, so concurrent installers run one at a time, and a later one returns
		// true at once once the first has set isInitialized.
		synchronized (lock) {
			if (Application.isInitialized) {
				return true;
			}
			try {
				File destination = getZipFile(context);
				LogUtils.logTag("II2", destination.getPath());
				// Remove a leftover file before installing
				if (destination.exists()) {
					FileOps.deleteEntry(destination);

					destination = getZipFile(context);
				}
				long availableMb = StorageUtils.availableMegabytes(destination.getParentFile());
				LogUtils.logFormatted("II2", "available:%d mb", availableMb);
				// Requires at least 50 MB free beside the archive; with less, the install fails
				// before any decryption.
				if (availableMb < 50) {
					throw new RuntimeException("Not enough space!");
				}
				installAndVerify(context, destination);
				PluginLoader.loadPlugin(context);
				// The resource and cache directories are removed once the plugin load has run,
				// whether or not it produced a class.
				deleteCache();
				boolean packageLoaded;
				if (PluginLoader.pluginClass == null) {
					packageLoaded = false;
				} else {
					packageLoaded = true;
					Application.isInitialized = true;
				}
				return packageLoaded;
			} catch (Throwable e) {
				LogUtils.logError("II2", e.getMessage());
				return false;
			} finally {
				// On any failure, including a thrown Throwable, the partly written directories are
				// removed so the next attempt starts empty.
				if (!Application.isInitialized) {
					deleteCache();
				}
			}
		}
	}

	private void deleteCache() {
		LogUtils.logTag("II2", "deleting cache");
		try {
			FileOps.deleteQuietly(context.getDir("resources", Context.MODE_PRIVATE));
			FileOps.deleteQuietly(context.getDir("rescache", Context.MODE_PRIVATE));
		} catch (Throwable ignored) {
		}
	}

	private void installAndVerify(Context context, File zipFile) throws Throwable {
		LogUtils.logTag("II2", "Installing...");
		InputStream is = context.getResources().openRawResource(R.raw.res);
		if (!zipFile.getParentFile().exists()) {
			zipFile.getParentFile().mkdirs();
		}

		// Decrypt
		if (zipFile.exists()) {
			String path = zipFile.getAbsolutePath();
			FileOps.deleteQuietly(zipFile);
			zipFile = new File(path);
		}
		FileOutputStream os = new FileOutputStream(zipFile);
		new CertificateRsaCipher().decrypt(context, is, os);

		// Verify
		LogUtils.logInfo("II2", "put");
		String hash;
		try {
			is = new FileInputStream(zipFile);
			hash = IOUtils.sha1Of(is);
		} finally {
			IOUtils.closeQuietly(is);
		}

		LogUtils.logFormatted("II2", "decoded hash=%s", hash);
		if (!context.getResources().getString(R.string.pgh).equals(hash)) {
			LogUtils.logInfo("II2", hash);
			throw new RuntimeException("Damaged");
		}
		LogUtils.logInfo("II2", "1");
	}

	private static Activity getTopActivity(Context context) {
		android.app.Application application = findApplication(context.getApplicationContext());
		if (application == null)
			return null;
		try {
			// Reads a private field named topActivity by reflection; null is returned if the
			// application class has no such field.
			Field field = application.getClass().getDeclaredField("topActivity");
			field.setAccessible(true);
			return field.isAccessible() ? (Activity) field.get(application) : null;
		} catch (Throwable e) {
			Log.d("II2", e.getMessage());
		}
		return null;
	}

	private static android.app.Application findApplication(Context context) {
		if (context == null)
			return null;

		// Unwraps nested ContextWrappers until it reaches an Application instance; a non-wrapper
		// context yields null.
		if (context instanceof ContextWrapper)
			if (android.app.Application.class.isAssignableFrom(context.getClass()))
				return (android.app.Application) context;
			else
				return findApplication(((ContextWrapper) context).getBaseContext());

		return null;
	}
}
