/*
 * Stand-in for the Ogury (Presage) SDK's interstitial (see standin.StandInAds).
 */
package io.presage.interstitial;

import android.content.Context;
import android.graphics.Color;

import io.presage.common.AdConfig;
import standin.StandInAds;

/**
 * An interstitial of an asset key, or of the app's own when none is given.
 */
public class PresageInterstitial {
    private final Context context;
    private final String adUnitId;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context) {
        this(context, null);
    }

    public PresageInterstitial(Context context, AdConfig adConfig) {
        this.context = context;
        this.adUnitId = adConfig != null ? adConfig.getAdUnitId() : null;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        StandInAds.answer(adUnitId, () -> {
            loaded = true;
            if (callback != null) {
                callback.onAdAvailable();
                callback.onAdLoaded();
            }
        }, code -> {
            if (callback != null) {
                callback.onAdError(code);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad; without one, or without a callback, nothing happens.
     */
    public void show() {
        final PresageInterstitialCallback shownTo = callback;
        if (!loaded || shownTo == null) {
            return;
        }
        loaded = false;
        StandInAds.showFullscreen(context, "Ogury ad " + adUnitId, Color.rgb(0, 120, 120), () -> {
        }, () -> onClosed(shownTo));
        shownTo.onAdDisplayed();
    }

    /**
     * The shown ad was closed.
     */
    protected void onClosed(PresageInterstitialCallback shownTo) {
        shownTo.onAdClosed();
    }
}
