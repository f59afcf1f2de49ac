/*
 * Stand-in for the ad-mediation SDK's adapter API: what an adapter tells the host.
 */
package com.appodeal.ads.unified;

import android.os.Bundle;

import com.appodeal.ads.LoadingError;

/**
 * Events common to every ad type.
 */
public interface UnifiedAdCallback {
    /**
     * Logs a network's error message with its code (any value, or null).
     */
    void printError(String message, Object code);

    /**
     * @param error why, or null when the network only said that it has no ad (taken as no fill)
     */
    void onAdLoadFailed(LoadingError error);

    void onAdClicked();

    void onAdExpired();

    /**
     * Details of the loaded ad, such as "demand_source", "ecpm" and "id".
     */
    void onAdInfoRequested(Bundle info);
}
