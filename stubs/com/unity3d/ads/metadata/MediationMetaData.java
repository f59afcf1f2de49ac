/*
 * Stand-in for the Unity Ads SDK's mediation metadata: what the mediation tells the SDK about its
 * shows, kept in the app's preferences where the SDK would read it.
 */
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts of shows that the mediation reports.
 */
public class MediationMetaData {
    private final SharedPreferences.Editor editor;

    public MediationMetaData(Context context) {
        editor = context.getSharedPreferences("unityads-mediation", Context.MODE_PRIVATE).edit();
    }

    /** The number of the mediation's shows of Unity ads so far. */
    public void setOrdinal(int ordinal) {
        editor.putInt("ordinal", ordinal);
    }

    /** The number of Unity ads that the mediation failed to show so far. */
    public void setMissedImpressionOrdinal(int ordinal) {
        editor.putInt("missedImpressionOrdinal", ordinal);
    }

    public void commit() {
        editor.apply();
    }
}
