/*
 * Stand-in for Firebase Analytics: keeps the collection switch and sends nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

/**
 * The analytics instance of the process.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private volatile boolean collectionEnabled;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Not persisted here, unlike Firebase.
        collectionEnabled = enabled;
        Log.d("FirebaseAnalytics", "collection enabled=" + enabled);
    }
}
