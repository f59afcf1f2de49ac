/*
 * Stand-in for the MeldeZo ad SDK: events of a {@link FullScreenAd}.
 */
package com.meldezo.sdk;

public interface FullScreenAdListener {
    int getPlacementId();

    void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject);

    void onFullScreenAdFailedToLoad(AdError error);

    void onFullScreenAdExpired();

    void onFullScreenAdShown();

    void onFullScreenAdClicked();

    void onFullScreenAdCompleted();

    void onFullScreenAdFailedToShow(AdError error);

    /**
     * @param finished whether the ad ran to its end
     */
    void onFullScreenAdClosed(boolean finished);
}
