/*
 * Stand-in for the Chartboost SDK's delegate: the app's receiver of the ad events of every
 * location, interstitial and rewarded video alike.
 */
package com.chartboost.sdk;

/**
 * Hears the events of every location.
 */
public interface ChartboostDelegate {
    void didCacheAd(String location);

    void didFailToLoadAd(String location, CBImpressionError error);

    void didDisplayAd(String location);

    void didClickAd(String location);

    /**
     * A rewarded video was watched to its end.
     */
    void didCompleteRewardedVideo(String location);

    void didDismissAd(String location);
}
