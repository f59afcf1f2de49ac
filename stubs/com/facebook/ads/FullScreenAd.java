/*
 * Stand-in for the Facebook Audience Network SDK: the part that its interstitial and rewarded
 * video share (see standin.StandInAds).
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import standin.StandInAds;

/**
 * A full-screen ad of one placement.
 * @param <L> its listener type
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    static final int COLOR = Color.rgb(59, 89, 152);

    private final Context context;
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;
    private Dialog dialog;

    FullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        StandInAds.answer(placementId, () -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, code -> {
            if (listener != null) {
                listener.onError(this, new AdError(code, "No ad for " + placementId));
            }
        });
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only destroy() invalidates an ad here; the SDK also invalidates a loaded ad once it expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * Shows the loaded ad.
     * @return false when none is loaded
     */
    public boolean show() {
        if (!loaded || listener == null) {
            return false;
        }
        loaded = false;
        final L shownTo = listener;
        dialog = StandInAds.showFullscreen(context, "Facebook ad " + placementId, COLOR,
                () -> shownTo.onAdClicked(this), () -> onClosed(shownTo));
        onShown(shownTo);
        return true;
    }

    abstract void onShown(L listener);

    abstract void onClosed(L listener);

    @Override
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
        loaded = false;
        destroyed = true;
    }
}
