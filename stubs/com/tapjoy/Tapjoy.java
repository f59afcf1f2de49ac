/*
 * Stand-in for the Tapjoy SDK's static entry point: it hands out placements and keeps the
 * activity that content shows over. No server.
 */
package com.tapjoy;

import android.app.Activity;

/**
 * Gives placements by name.
 */
public final class Tapjoy {
    private static Activity activity;

    private Tapjoy() {
    }

    /**
     * @return a placement of the name whose events go to the listener
     */
    public static TJPlacement getLimitedPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void setActivity(Activity showActivity) {
        activity = showActivity;
    }

    static Activity getActivity() {
        return activity;
    }
}
