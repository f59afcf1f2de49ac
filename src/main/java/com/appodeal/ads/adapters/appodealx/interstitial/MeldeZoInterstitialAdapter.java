/*
 * Adapts an external full-screen SDK to the unified interstitial interface. loadInterstitialAd
 * builds the request list with buildRequests and applyParams, creates an InterstitialAd and loads
 * it with an InterstitialAdListener. That listener forwards load, show, click, expiry and close
 * events to the UnifiedInterstitialCallback. The fullScreenAd field links load to
 * showInterstitialAd, onError and onDestroy, and each of them checks it for null first.
 */
package com.appodeal.ads.adapters.appodealx.interstitial;

import android.app.Activity;
import android.os.Bundle;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class MeldeZoInterstitialAdapter extends UnifiedInterstitial {
    FullScreenAd fullScreenAd;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object adData, UnifiedAdCallback unifiedAdCallback) throws Exception {
        // Arguments of any other type throw ClassCastException here.
        loadInterstitialAd(activity, (UnifiedInterstitialParams) unifiedAdParams, (AppodealXNetwork.MeldeZoNetworkAdData) adData, (UnifiedInterstitialCallback) unifiedAdCallback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        showInterstitialAd(activity, (UnifiedInterstitialCallback) unifiedFullscreenAdCallback);
    }

    public void loadInterstitialAd(Activity activity, UnifiedInterstitialParams unifiedInterstitialParams, AppodealXNetwork.MeldeZoNetworkAdData adData, UnifiedInterstitialCallback unifiedInterstitialCallback) throws Exception {
        // This passes 1 to buildRequests, where the banner adapter passes 4 and the video adapter
        // passes 2.
        List<JSONObject> ads = AppodealXNetwork.buildRequests(adData.ads, adData.config, 1);
        AppodealXNetwork.applyParams(activity, adData.params, ads);

        fullScreenAd = new InterstitialAd();
        // A non-numeric segment id throws NumberFormatException after the InterstitialAd has
        // already been assigned to the field.
        fullScreenAd.loadAd(activity, adData.adUnitId, ads, Long.parseLong(unifiedInterstitialParams.obtainSegmentId()), new InterstitialAdListener(unifiedInterstitialCallback, ads, unifiedInterstitialParams));
    }

    public void showInterstitialAd(Activity activity, UnifiedInterstitialCallback unifiedInterstitialCallback) {
        // A null field means no load has set it or onDestroy has cleared it, so the show failure
        // is reported straight away.
        if(fullScreenAd != null) {
            fullScreenAd.show(activity);
        }
        else {
            unifiedInterstitialCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        if (fullScreenAd != null && loadingError == LoadingError.TimeoutError) {
            // Only timeouts are reported to the SDK; any other loading error goes to the base
            // class alone.
            fullScreenAd.trackError(1005);
        }
    }

    final static class InterstitialAdListener implements FullScreenAdListener {

        private final UnifiedInterstitialCallback callback;
        private final List<JSONObject> ads;
        /**
         * The params are kept so that getPlacementId can read the placement id whenever the SDK
         * asks for it.
         */
        private final UnifiedInterstitialParams params;

        InterstitialAdListener(UnifiedInterstitialCallback callback, List<JSONObject> adObjects, UnifiedInterstitialParams params) {
            this.callback = callback;
            this.ads = adObjects;
            this.params = params;
        }

        @Override
        public int getPlacementId() {
            // This parses on every call, so a non-numeric placement id throws
            // NumberFormatException inside the SDK callback.
            return Integer.parseInt(params.obtainPlacementId());
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            Bundle extras = new Bundle();
            extras.putString("demand_source", fullScreenAdObject.getDemandSource());
            extras.putDouble("ecpm", fullScreenAdObject.getEcpm());
            // The id extra is added only when findAd finds the loaded ad's id among the requests
            // sent for this load.
            if (AppodealXNetwork.findAd(fullScreenAdObject.getAdId(), ads) != null) {
                extras.putString("id", fullScreenAdObject.getAdId());
            }
            callback.onAdInfoRequested(extras);
            // onAdInfoRequested is called first, so the extras are in place before the load is
            // announced.
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdFailedToLoad(AdError adError) {
            callback.printError(adError.toString(), null);
            // Every load failure is mapped to NoFill, and the AdError text is only printed.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }

        @Override
        public void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onFullScreenAdCompleted() {}

        @Override
        public void onFullScreenAdFailedToShow(AdError adError) {
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdClosed(boolean isFinished) {
            // isFinished is ignored, so every close is reported in the same way.
            callback.onAdClosed();
        }
    }
}
