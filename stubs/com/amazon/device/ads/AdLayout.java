/*
 * Stand-in for the Amazon Mobile Ads SDK's banner layout: a load answers on the main thread (see
 * AdRegistration) and fills it with a plain coloured placeholder (standin.StandInAds) of the size's width.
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
                StandInAds.fillBanner(AdLayout.this, "Amazon ad", Color.rgb(191, 87, 0), adSize.height, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                getChildAt(0).getLayoutParams().width = Math.round(adSize.width * getResources().getDisplayMetrics().density);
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
