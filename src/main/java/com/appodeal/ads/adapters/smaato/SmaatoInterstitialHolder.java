package com.appodeal.ads.adapters.smaato;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.smaato.sdk.core.AdLoadError;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

/**
 * Keeps the interstitial of one load until it is shown, and hands its events to the callback.
 */
public class SmaatoInterstitialHolder implements EventListener {

    private final UnifiedFullscreenAdCallback callback;
    private InterstitialAd ad;
    /**
     * Once true, getAd returns null even though the ad is still held; setShown(false) makes it
     * available again.
     */
    private boolean shown;

    public SmaatoInterstitialHolder(UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    /**
     * @return the loaded ad, or null before the load, once it is shown, or after destroy
     */
    public InterstitialAd getAd() {
        return shown ? null : ad;
    }

    public InterstitialAd getInterstitialAd() {
        return getAd();
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setShowing(boolean showing) {
        setShown(showing);
    }

    public void destroy() {
        // Clears only the ad. The shown flag stays as it was, and events still reach the callback.
        ad = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A later load replaces the stored ad.
        this.ad = ad;
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        callback.printError("Smaato load failed", error);
        // Uses the same error mapping as the view ads.
        callback.onAdLoadFailed(SmaatoNetwork.mapError(error));
    }

    @Override
    public void onAdOpened(InterstitialAd ad) {
        callback.onAdShown();
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        callback.onAdClosed();
    }
}
