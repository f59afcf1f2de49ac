/*
 * Loads and shows an AdMob interstitial through the unified fullscreen contract. load and show
 * cast their generic arguments and delegate to loadAd and showAd. loadAd creates a fresh
 * InterstitialAd, binds it to the unit id and a listener, and requests it. showAd displays it only
 * once it has loaded. The listener maps SDK events to callback calls, and onDestroy detaches it.
 */
package com.appodeal.ads.adapters.admob.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdapter extends UnifiedInterstitial {

    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object params, UnifiedAdCallback callback) throws Exception {
        loadAd(activity, (UnifiedInterstitialParams) adParams, (AdmobNetwork.AdmobParams) params, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedInterstitialCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedInterstitialParams params,
                       AdmobNetwork.AdmobParams admobParams, UnifiedInterstitialCallback callback) throws Exception {
        // Each load replaces any earlier ad instance held in the field.
        interstitialAd = new InterstitialAd(activity);
        // The unit id must be set before loadAd is called.
        interstitialAd.setAdUnitId(admobParams.adUnitId);
        // The listener wraps the load-time callback, so later show events such as opened and
        // closed also go to it.
        interstitialAd.setAdListener(new InterstitialAdListener(callback));
        interstitialAd.loadAd(admobParams.adRequest);
    }

    public void showAd(Activity activity, UnifiedInterstitialCallback callback) {
        // Showing before a load, after onDestroy, or before the load finishes reports a show
        // failure right away, and nothing is displayed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Detaching the listener means no further events reach the callback after destroy.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
    }

    static final class InterstitialAdListener extends AdListener {

        private UnifiedInterstitialCallback callback;

        InterstitialAdListener(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            callback.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadError(errorCode));
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // Opening of the interstitial is what counts as the ad being shown.
            callback.onAdShown();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Leaving the app after a tap is reported as a click.
            callback.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Close is forwarded as is; a new loadAd call is needed before the next show.
            callback.onAdClosed();
        }
    }
}
