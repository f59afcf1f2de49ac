/*
 * Stand-in for the Facebook Audience Network SDK's interstitial (see FullScreenAd).
 */
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial of one placement.
 */
public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    void onShown(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    @Override
    void onClosed(InterstitialAdListener listener) {
        listener.onInterstitialDismissed(this);
    }
}
