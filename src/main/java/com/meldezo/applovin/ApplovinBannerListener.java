package com.meldezo.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;

/**
 * Renders a received banner ad and hands its clicks on; every load failure is no fill.
 */
class ApplovinBannerListener implements AppLovinAdLoadListener, AppLovinAdClickListener {
    private final AppLovinBannerAd bannerAd;
    private final BannerListener listener;

    /**
     * Neither argument may be null: the callbacks use both without a check.
     */
    ApplovinBannerListener(AppLovinBannerAd bannerAd, BannerListener listener) {
        this.bannerAd = bannerAd;
        this.listener = listener;
    }

    public void adReceived(AppLovinAd appLovinAd) {
        // Passes itself as click listener, so clicks on the rendered banner reach adClicked.
        bannerAd.renderAd(appLovinAd, this);
    }

    public void failedToReceiveAd(int errorCode) {
        listener.onBannerFailedToLoad(AdError.NoFill);
    }

    public void adClicked(AppLovinAd appLovinAd) {
        listener.onBannerClicked();
    }
}
