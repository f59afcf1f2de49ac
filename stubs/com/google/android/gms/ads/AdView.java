/*
 * Stand-in for the Google Mobile Ads SDK's banner view (see standin.StandInAds): once loaded it
 * shows a plain placeholder of its ad unit; a tap on it opens the ad and leaves the app.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/**
 * A banner of one ad unit.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request's targeting is ignored here; the SDK sends it with the load.
     */
    public void loadAd(AdRequest adRequest) {
        StandInAds.answer(adUnitId, () -> {
            StandInAds.fillBanner(this, "AdMob ad " + adUnitId, InterstitialAd.COLOR, adSize.heightDp, () -> {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdLeftApplication();
                }
            });
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, code -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(code);
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
