/*
 * Stand-in for the Facebook Audience Network SDK: events of an interstitial.
 */
package com.facebook.ads;

/**
 * Events of an {@link InterstitialAd}.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
