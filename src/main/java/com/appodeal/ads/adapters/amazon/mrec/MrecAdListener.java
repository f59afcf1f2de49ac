/*
 * Forwards events from an Amazon ad layout for a 300x250 ad to the unified MREC callback. Load
 * success hands back the layout the listener was built with, and load failure logs the error and
 * reports it mapped. Expand, collapse and dismiss events are ignored.
 */
package com.appodeal.ads.adapters.amazon.mrec;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedMrecCallback;

class MrecAdListener implements AdListener {

    private AdLayout layout;
    private UnifiedMrecCallback callback;

    MrecAdListener(AdLayout layout, UnifiedMrecCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        // The layout reported is the one given to the constructor; the SDK's Ad argument is not
        // used.
        callback.onAdLoaded(layout);
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {
        // A null error skips logging, but the failure is still reported through toLoadError(null).
        if (adError != null) {
            callback.printError(adError.getMessage(), adError.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.toLoadError(adError));
    }

    /**
     * Expand, collapse and dismiss produce no callback calls.
     */
    @Override
    public void onAdExpanded(Ad ad) {

    }

    @Override
    public void onAdCollapsed(Ad ad) {

    }

    @Override
    public void onAdDismissed(Ad ad) {

    }
}
