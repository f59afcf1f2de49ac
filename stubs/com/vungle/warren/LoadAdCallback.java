/*
 * Stand-in for the Vungle SDK's load listener.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Hears the outcome of {@link Vungle#loadAd(String, LoadAdCallback)}.
 */
public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onAdLoadFailed(String placementId, VungleException exception);
}
