/*
 * Stand-in for the Google Mobile Ads SDK (see standin.StandInAds): events of a banner or an
 * interstitial; each does nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Events of an {@link AdView} or an {@link InterstitialAd}.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    /**
     * @param errorCode one of the AdRequest ERROR_CODE_ values
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    /**
     * A tap on the ad took the user out of the app.
     */
    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
