package com.appodeal.ads.adapters.yandex;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

/**
 * Passes a Yandex interstitial's events on to the unified full-screen callback.
 */
public class YandexEventListener<C extends UnifiedFullscreenAdCallback> implements InterstitialEventListener {
    private final C callback;

    public YandexEventListener(C callback) {
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onInterstitialFailedToLoad(AdRequestError error) {
        // The raw description and code are printed before the error is reduced to three outcomes.
        callback.printError(error.getDescription(), error.getCode());
        callback.onAdLoadFailed(YandexNetwork.mapError(error));
    }

    @Override
    public void onInterstitialShown() {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialDismissed() {
        callback.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application is reported as the click.
        callback.onAdClicked();
    }
}
