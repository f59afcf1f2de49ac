/*
 * Stand-in for the Amazon Mobile Ads SDK's banner layout: a load answers on the main thread (see
 * AdRegistration) and fills it with a plain coloured placeholder (standin.StandInAds).
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import standin.StandInAds;

/**
 * A banner or MREC.
 */
public class AdLayout extends FrameLayout implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        this.adSize = adSize;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        return load(null);
    }

    /**
     * Loads the ad of the slot.
     */
    public boolean loadAd(String slotId) {
        return load(slotId);
    }

    private boolean load(final String slotId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                AdError error = AdRegistration.check(slotId);
                if (error != null) {
                    listener.onAdFailedToLoad(AdLayout.this, error);
                    return;
                }
                StandInAds.fillBanner(AdLayout.this, "Amazon ad", Color.rgb(35, 47, 62), adSize.height, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                listener.onAdLoaded(AdLayout.this, new AdProperties());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
