package com.appodeal.ads.adapters.adcolony.video;

import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdColonyFullscreenListener;
import com.appodeal.ads.unified.UnifiedVideoCallback;

/**
 * Hands the filled interstitial to the video adapter and its events to the video callback.
 */
class AdColonyVideoListener extends AdColonyFullscreenListener<UnifiedVideoCallback> {

    private final AdColonyVideo adapter;

    AdColonyVideoListener(UnifiedVideoCallback callback, AdColonyVideo adapter) {
        super(callback);
        this.adapter = adapter;
    }

    @Override
    protected void keep(AdColonyInterstitial ad) {
        // A later fill replaces the interstitial kept by an earlier one.
        adapter.interstitial = ad;
    }
}
