/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (see standin.StandInAds).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;

import standin.StandInAds;

/**
 * An interstitial of one ad unit.
 */
public class InterstitialAd {
    public static final int COLOR = Color.rgb(30, 130, 60);

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAds.answer(adUnitId, () -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, code -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(code);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad; without one, or without a listener, nothing happens.
     */
    public void show() {
        final AdListener listener = adListener;
        // The SDK shows a loaded ad without a listener too; here nothing is shown then.
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        StandInAds.showFullscreen(context, "AdMob ad " + adUnitId, COLOR, listener::onAdLeftApplication,
                listener::onAdClosed);
        listener.onAdOpened();
    }
}
