/*
 * Adapts an external full-screen SDK to the unified video interface. loadVideoAd builds the
 * request list with buildRequests and applyParams, creates an InterstitialAd and loads it with a
 * VideoAdListener. That listener forwards SDK events to the UnifiedVideoCallback. showVideoAd,
 * onError and onDestroy act on the fullScreenAd field that load sets. Unlike the interstitial
 * listener, this one reports a finished view before the close.
 */
package com.appodeal.ads.adapters.appodealx.video;

import android.app.Activity;
import android.os.Bundle;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class MeldeZoVideoAdapter extends UnifiedVideo {
    FullScreenAd fullScreenAd;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object adData, UnifiedAdCallback unifiedAdCallback) throws Exception {
        // Arguments of any other type throw ClassCastException, which leaves load through its
        // throws clause.
        loadVideoAd(activity, (UnifiedVideoParams) unifiedAdParams, (AppodealXNetwork.MeldeZoNetworkAdData) adData, (UnifiedVideoCallback) unifiedAdCallback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        showVideoAd(activity, (UnifiedVideoCallback) unifiedFullscreenAdCallback);
    }

    public void loadVideoAd(Activity activity, UnifiedVideoParams unifiedVideoParams, AppodealXNetwork.MeldeZoNetworkAdData adData, UnifiedVideoCallback unifiedVideoCallback) throws Exception {
        // This passes 2 to buildRequests, where the interstitial adapter passes 1.
        List<JSONObject> ads = AppodealXNetwork.buildRequests(adData.ads, adData.config, 2);
        AppodealXNetwork.applyParams(activity, adData.params, ads);

        fullScreenAd = new InterstitialAd();
        // A non-numeric segment id throws NumberFormatException after the field has been assigned,
        // so onDestroy can still release the InterstitialAd.
        fullScreenAd.loadAd(activity, adData.adUnitId, ads, Long.parseLong(unifiedVideoParams.obtainSegmentId()), new VideoAdListener(unifiedVideoCallback, ads, unifiedVideoParams));
    }

    public void showVideoAd(Activity activity, UnifiedVideoCallback unifiedVideoCallback) {
        // Without a loaded ad, the failure goes straight to the callback rather than to the SDK.
        if(fullScreenAd != null) {
            fullScreenAd.show(activity);
        }
        else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            // Clearing the field makes a later show report onAdShowFailed instead of using a
            // destroyed ad.
            fullScreenAd = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // The SDK hears only about timeouts, and only when an ad object exists.
        if (fullScreenAd != null && loadingError == LoadingError.TimeoutError) {
            fullScreenAd.trackError(1005);
        }
    }

    final static class VideoAdListener implements FullScreenAdListener {

        private final UnifiedVideoCallback callback;
        private final List<JSONObject> ads;
        private final UnifiedVideoParams params;

        VideoAdListener(UnifiedVideoCallback callback, List<JSONObject> adObjects, UnifiedVideoParams params) {
            this.callback = callback;
            this.ads = adObjects;
            this.params = params;
        }

        @Override
        public int getPlacementId() {
            // This is parsed on each call, so a non-numeric placement id throws
            // NumberFormatException whenever the SDK asks.
            return Integer.parseInt(params.obtainPlacementId());
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            Bundle extras = new Bundle();
            extras.putString("demand_source", fullScreenAdObject.getDemandSource());
            extras.putDouble("ecpm", fullScreenAdObject.getEcpm());
            // The id extra is kept only if findAd matches the loaded ad id against this load's
            // request list.
            if (AppodealXNetwork.findAd(fullScreenAdObject.getAdId(), ads) != null) {
                extras.putString("id", fullScreenAdObject.getAdId());
            }
            callback.onAdInfoRequested(extras);
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdFailedToLoad(AdError adError) {
            callback.printError(adError.toString(), null);
            // Every AdError is reported as NoFill, and its text goes only to printError.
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
            // For example, closing with isFinished true sends onAdFinished and then onAdClosed,
            // while false sends only onAdClosed.
            if (isFinished) {
                callback.onAdFinished();
            }
            callback.onAdClosed();
        }
    }
}
