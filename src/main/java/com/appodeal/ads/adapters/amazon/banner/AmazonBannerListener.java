/*
 * Forwards Amazon AdLayout load events to a unified banner callback, handing over the loaded
 * layout and the height that AmazonBanner chose. Expand, collapse and dismiss events are not
 * forwarded.
 */
package com.appodeal.ads.adapters.amazon.banner;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;

class AmazonBannerListener implements AdListener {

    /**
     * The layout is the view handed to the callback on success, and the height is fixed when the
     * listener is built.
     */
    private AdLayout adLayout;
    private UnifiedBannerCallback callback;
    private int bannerHeight;

    AmazonBannerListener(AdLayout adLayout, UnifiedBannerCallback callback, int height) {
        this.adLayout = adLayout;
        this.callback = callback;
        this.bannerHeight = height;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        // Only the height is given as a real size, either 50 or 90. The width argument is the
        // constant -1.
        callback.onAdLoaded(adLayout, -1, bannerHeight);
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // The error's message and code are logged only when an error object exists. The load
        // failure is reported in every case, passed through AmazonAdsNetwork.mapError.
        if (error != null) {
            callback.printError(error.getMessage(), error.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.mapError(error));
    }

    @Override
    public void onAdExpanded(Ad ad) {
        //ignore
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        //ignore
    }

    @Override
    public void onAdDismissed(Ad ad) {
        //ignore
    }
}
