package com.dratevan.base;

/**
 * Global variables and constants.
 */
public final class AppConstants {
	/**
	 * Shared empty array, so no new empty array is made each call.
	 */
	public final static Void[] EMPTY = {};
    /**
     * Preset as {@code 800x600x4} by default.
     */
    public static int cacheLimit = 800 * 600 * 4;
    /**
     * Global flag with no logic attached in this class.
     */
    public static boolean initialized;
}
