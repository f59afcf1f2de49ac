/*
 * Stand-in for the ad-mediation SDK's preferences access.
 */
package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file of the SDK.
 */
public class PrefsManager {
    private final SharedPreferences preferences;

    private PrefsManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsManager getInstance(Context context, String name) {
        return new PrefsManager(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
