/*
 * Stand-in for the Yandex Mobile Ads SDK's banner view (see standin.StandInAds): once loaded it
 * shows a plain placeholder of its block; a tap on it leaves the app. It never refreshes.
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/**
 * A banner of one block.
 */
public class AdView extends FrameLayout {
    private String blockId;
    private AdSize adSize;
    private AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setAutoRefreshEnabled(boolean enabled) {
    }

    public void loadAd(AdRequest adRequest) {
        StandInAds.answer(blockId, () -> {
            StandInAds.fillBanner(this, "Yandex ad " + blockId, InterstitialAd.COLOR, adSize.getHeight(), () -> {
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            });
            if (listener != null) {
                listener.onAdLoaded();
            }
        }, code -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(code, "No ad for " + blockId));
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
