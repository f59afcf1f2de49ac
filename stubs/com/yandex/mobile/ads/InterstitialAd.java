/*
 * Stand-in for the Yandex Mobile Ads SDK's interstitial (see standin.StandInAds).
 */
package com.yandex.mobile.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import standin.StandInAds;

/**
 * An interstitial of one block.
 */
public class InterstitialAd {
    static final int COLOR = Color.rgb(190, 30, 30);

    private final Context context;
    private String blockId;
    private InterstitialEventListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAds.answer(blockId, () -> {
            loaded = true;
            if (listener != null) {
                listener.onInterstitialLoaded();
            }
        }, code -> {
            if (listener != null) {
                listener.onInterstitialFailedToLoad(new AdRequestError(code, "No ad for " + blockId));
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
        final InterstitialEventListener shownTo = listener;
        if (!loaded || shownTo == null) {
            return;
        }
        loaded = false;
        dialog = StandInAds.showFullscreen(context, "Yandex ad " + blockId, COLOR, shownTo::onAdLeftApplication,
                shownTo::onInterstitialDismissed);
        shownTo.onInterstitialShown();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
        loaded = false;
    }
}
