package com.dratevan.base.util;

import android.content.Context;

/**
 * Holds the plugin class that ResourceInstaller loads from its decrypted archive, and that
 * EditorTask calls when Application.pluginsEnabled is set.
 *
 * Neither the archive (R.raw.res ships as an empty placeholder) nor the name of a class in it is
 * part of this project, so loadPlugin loads nothing: it throws, pluginClass stays null and the
 * install counts as failed.
 */
public final class PluginLoader {

	/**
	 * Stays null while loadPlugin only throws; callers must check it before use.
	 */
	public static Class<?> pluginClass;

	private PluginLoader() {
	}

	/**
	 * Always throws; the context is not read.
	 */
	public static void loadPlugin(Context context) {
		throw new UnsupportedOperationException("No plugin class is known for the resource archive");
	}
}
