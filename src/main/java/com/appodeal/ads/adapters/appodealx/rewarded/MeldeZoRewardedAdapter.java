/*
 * Loads and shows a rewarded video through a third-party SDK. loadRewarded filters and initializes
 * the ad units, creates a RewardedVideoAd held in the fullScreenAd field and starts its load with
 * a RewardedListener. The listener translates SDK events into callback calls: an info bundle
 * followed by onAdLoaded, NoFill on load failure, and show, click, expiry and close events, with a
 * finished close adding onAdFinished. show goes through showRewarded, which shows the stored ad or
 * reports a show failure when no load has run or onDestroy has cleared the field; onError also
 * uses that field to report a timeout.
 */
package com.appodeal.ads.adapters.appodealx.rewarded;

import android.app.Activity;
import android.os.Bundle;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.RewardedVideoAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter that loads and shows a rewarded video through the MeldeZo SDK.
 */
public class MeldeZoRewardedAdapter extends UnifiedRewarded {

    /**
     * The single request shared by load, show, onError and onDestroy; it is null before
     * loadRewarded runs and after onDestroy.
     */
    FullScreenAd fullScreenAd;

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        if (fullScreenAd != null && error == LoadingError.TimeoutError) {
            // report the load timeout to the SDK
            fullScreenAd.trackError(1005);
        }
    }

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object data, UnifiedAdCallback callback) throws Exception {
        loadRewarded(activity, (UnifiedRewardedParams) params,
                (AppodealXNetwork.MeldeZoNetworkAdData) data, (UnifiedRewardedCallback) callback);
    }

    public void loadRewarded(Activity activity,
                             UnifiedRewardedParams params,
                             AppodealXNetwork.MeldeZoNetworkAdData data,
                             UnifiedRewardedCallback callback) throws Exception {
        // The filtered list feeds unit initialization, the request and the listener's id check
        // alike.
        List<JSONObject> adUnits = AppodealXNetwork.filterAdUnits(data.adUnits, data.extra, 128);
        AppodealXNetwork.initAdUnits(activity, data.config, adUnits);

        fullScreenAd = new RewardedVideoAd();
        // parseLong throws if the segment id is not a decimal long, and by that point fullScreenAd
        // has already been assigned.
        fullScreenAd.loadAd(activity,
                data.url,
                adUnits,
                Long.parseLong(params.obtainSegmentId()),
                new RewardedListener(callback, adUnits, params));
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showRewarded(activity, (UnifiedRewardedCallback) callback);
    }

    /**
     * Declared static, so it never touches adapter state; everything it needs is passed to the
     * constructor.
     */
    static final class RewardedListener implements FullScreenAdListener {
        private final UnifiedRewardedCallback callback;
        private final List<JSONObject> list;
        private final UnifiedRewardedParams params;

        RewardedListener(UnifiedRewardedCallback callback, List<JSONObject> list, UnifiedRewardedParams params) {
            this.callback = callback;
            this.list = list;
            this.params = params;
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            Bundle bundle = new Bundle();
            bundle.putString("demand_source", fullScreenAdObject.getDemandSource());
            bundle.putDouble("ecpm", fullScreenAdObject.getEcpm());
            if (AppodealXNetwork.findAdUnit(fullScreenAdObject.getAdId(), list) != null) {
                bundle.putString("id", fullScreenAdObject.getAdId());
            }
            callback.onAdInfoRequested(bundle);
            // No ad object is handed over on load; showing later goes through the adapter's
            // fullScreenAd field.
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdFailedToLoad(AdError adError) {
            callback.printError(adError.toString(), null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onFullScreenAdFailedToShow(AdError adError) {
            // The AdError is dropped here, whereas a load failure prints its text first.
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }

        @Override
        public void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        /**
         * Nothing is reported here; completion reaches the callback only through the finished flag
         * of onFullScreenAdClosed.
         */
        @Override
        public void onFullScreenAdCompleted() {

        }

        @Override
        public void onFullScreenAdClosed(boolean finished) {
            // A finished close reports onAdFinished and then onAdClosed; an unfinished close
            // reports only onAdClosed.
            if (finished) {
                callback.onAdFinished();
            }
            callback.onAdClosed();
        }

        @Override
        public int getPlacementId() {
            // Parses the placement id string as an int on every call, so a non-numeric id throws
            // NumberFormatException.
            return Integer.parseInt(params.obtainPlacementId());
        }

    }

    public void showRewarded(Activity activity, UnifiedRewardedCallback callback) {
        // Only a null check is made, not whether the load succeeded. A null field, before loading
        // or after onDestroy, produces an immediate show failure.
        if (fullScreenAd != null) {
            fullScreenAd.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }
}
