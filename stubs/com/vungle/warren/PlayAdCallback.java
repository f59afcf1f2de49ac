/*
 * Stand-in for the Vungle SDK's play listener.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Hears the events of {@link Vungle#playAd(String, AdConfig, PlayAdCallback)}.
 */
public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean clicked);

    void onAdPlayFailed(String placementId, VungleException exception);
}
