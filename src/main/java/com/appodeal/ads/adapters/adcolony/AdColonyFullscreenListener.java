package com.appodeal.ads.adapters.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;

/**
 * Forwards the events of an AdColony interstitial to a full-screen callback; the adapter's
 * listener keeps the filled interstitial in its adapter.
 */
public abstract class AdColonyFullscreenListener<C extends UnifiedFullscreenAdCallback> extends AdColonyInterstitialListener {

    protected final C callback;

    protected AdColonyFullscreenListener(C callback) {
        this.callback = callback;
    }

    /**
     * Hands the filled interstitial to the adapter that shows it.
     */
    protected abstract void keep(AdColonyInterstitial ad);

    @Override
    public void onRequestFilled(AdColonyInterstitial ad) {
        // The adapter keeps the interstitial before the load is reported, so a show started from
        // onAdLoaded already finds it.
        keep(ad);
        callback.onAdLoaded();
    }

    /**
     * A zone without an ad is no fill.
     */
    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        callback.printError("request not filled", zone.getZoneID());
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onOpened(AdColonyInterstitial ad) {
        callback.onAdShown();
    }

    @Override
    public void onClicked(AdColonyInterstitial ad) {
        callback.onAdClicked();
    }

    @Override
    public void onClosed(AdColonyInterstitial ad) {
        callback.onAdClosed();
    }

    @Override
    public void onExpiring(AdColonyInterstitial ad) {
        // The SDK's expiring notice is reported to the callback as an expired ad.
        callback.onAdExpired();
    }
}
