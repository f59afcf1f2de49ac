/*
 * Wraps a Facebook Audience Network interstitial so the unified fullscreen pipeline can load, show
 * and destroy it. load and show cast their generic arguments to interstitial types and delegate to
 * loadAd and showAd. loadAd stores the InterstitialAd in a field and starts the request with a
 * static listener that forwards SDK events to the load callback: load success or failure, clicks,
 * the impression as shown, and dismissal as closed. showAd reads the same field, so a show needs
 * an earlier loadAd whose ad has loaded. onDestroy detaches the listener and releases the ad.
 */
package com.appodeal.ads.adapters.facebook.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdapter extends UnifiedInterstitial {

    /**
     * Set by loadAd and cleared by onDestroy; showAd checks it for null before use.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object networkParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        loadAd(activity, (UnifiedInterstitialParams) unifiedAdParams, (FacebookNetwork.FacebookAdParams) networkParams, (UnifiedInterstitialCallback) unifiedAdCallback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        showAd(activity, (UnifiedInterstitialCallback) unifiedFullscreenAdCallback);
    }

    public void loadAd(Activity activityRef, UnifiedInterstitialParams unifiedInterstitialParams, FacebookNetwork.FacebookAdParams params, UnifiedInterstitialCallback callback) throws Exception {
        // The listener gets the callback passed here, so later display and close events go to the
        // load callback, not to the one given to show.
        interstitialAd =  new InterstitialAd(activityRef, params.placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialListener(callback))
                .build());
    }


    public void showAd(Activity activity, UnifiedInterstitialCallback callback) {
        // Shows only if an ad exists, has finished loading and has not been invalidated by the
        // SDK. Otherwise, for example before loadAd or after onDestroy, the callback gets
        // onAdShowFailed.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()){
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // The listener is detached first, so the ad no longer references the callback when it
            // is released.
            interstitialAd.setAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Static, so it holds only the callback and keeps no reference to the adapter.
     */
    private static final class InterstitialListener implements InterstitialAdListener {
        private final UnifiedInterstitialCallback callback;

        InterstitialListener(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed first; the message and code are logged only when an error
            // object exists, and the failure is reported in every case.
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.convertError(adError));
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // The dismissed ad is destroyed before the close is reported.
            if (ad != null) {
                ad.destroy();
            }
            callback.onAdClosed();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // The impression log, not onInterstitialDisplayed, is the event that reports the ad as
            // shown.
            callback.onAdShown();
        }
    }
}
