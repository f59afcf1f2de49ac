/*
 * Stand-in for the AdColony SDK's static entry point. It serves no real ads: a request for a named
 * zone fills on the main thread with an interstitial of that zone, a request without a zone is not
 * filled. No server.
 */
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Requests interstitials by zone and keeps the app's reward listener.
 */
public final class AdColony {
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /**
     * Answers later on the main thread, as a network answer would.
     */
    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
                                              AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId == null || zoneId.isEmpty()) {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                } else {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
                }
            }
        });
        // Always true here; the SDK returns false before AdColony.configure.
        return true;
    }
}
