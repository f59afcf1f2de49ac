/*
 * Stand-in for the ad-mediation SDK's adapter API.
 */
package com.appodeal.ads.unified;

/**
 * Events of a full-screen ad.
 */
public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdShowFailed();

    void onAdClosed();

    /**
     * The ad ran to its end: for a rewarded video, the reward is earned.
     */
    void onAdFinished();
}
