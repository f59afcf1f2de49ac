/*
 * Stand-in for the ad-mediation SDK's interstitial callbacks (the app-facing interface).
 */
package com.appodeal.ads;

/**
 * Interstitial events, as the app receives them.
 */
public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();
}
