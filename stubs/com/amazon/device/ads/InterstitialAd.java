/*
 * Stand-in for the Amazon Mobile Ads SDK's interstitial: a load answers on the main thread (see
 * AdRegistration); the shown ad is a plain full-screen dialog (standin.StandInAds) whose Close
 * button dismisses it.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import standin.StandInAds;

/**
 * A full-screen ad.
 */
public class InterstitialAd implements Ad {
    private final Activity activity;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdRegistration.check(null);
                ready = error == null;
                if (error != null) {
                    listener.onAdFailedToLoad(InterstitialAd.this, error);
                } else {
                    listener.onAdLoaded(InterstitialAd.this, new AdProperties());
                }
            }
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows the loaded ad once.
     * @return false when none is loaded
     */
    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        StandInAds.showFullscreen(activity, "Amazon ad", Color.rgb(191, 87, 0), new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
