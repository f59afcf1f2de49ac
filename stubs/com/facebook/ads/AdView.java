/*
 * Stand-in for the Facebook Audience Network SDK's banner view (see standin.StandInAds): once
 * loaded it shows a plain placeholder of its placement; a tap on it is a click.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import standin.StandInAds;

/**
 * A banner or rectangle of one placement.
 */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        listener = config.listener;
        StandInAds.answer(placementId, () -> {
            // Slides change here only through the buttons; the library also lets the user swipe
            // between them.
            StandInAds.fillBanner(this, "Facebook ad " + placementId, FullScreenAd.COLOR, adSize.getHeight(), () -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, code -> {
            if (listener != null) {
                listener.onError(this, new AdError(code, "No ad for " + placementId));
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
