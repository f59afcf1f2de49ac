/*
 * Stand-in for the Yandex Mobile Ads SDK: events of an interstitial.
 */
package com.yandex.mobile.ads;

/**
 * Events of an {@link InterstitialAd}.
 */
public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    /**
     * A tap on the ad took the user out of the app.
     */
    void onAdLeftApplication();
}
