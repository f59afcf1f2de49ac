/*
 * Stand-in for the Smaato SDK's interstitial listener.
 */
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.AdLoadError;

/**
 * Events of an interstitial.
 */
public interface EventListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdLoadError error);

    void onAdOpened(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);
}
