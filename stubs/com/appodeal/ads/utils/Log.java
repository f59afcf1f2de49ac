/*
 * Stand-in for the ad-mediation SDK's log.
 */
package com.appodeal.ads.utils;

/**
 * Writes the SDK's messages to the Android log.
 */
public final class Log {
    private static final String TAG = "Appodeal";

    private Log() {
    }

    public static void log(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }

    public static void log(String key, String event, String message) {
        android.util.Log.d(TAG, "[" + key + "] " + event + ": " + message);
    }
}
