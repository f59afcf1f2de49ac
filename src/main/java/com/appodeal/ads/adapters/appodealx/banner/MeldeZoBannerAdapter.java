/*
 * Adapts an external banner SDK to the unified banner interface. load casts its generic arguments
 * and builds the request list with buildRequests and applyParams. It then creates a BannerView and
 * loads it with a BannerAdListener, which relays SDK events to the UnifiedBannerCallback. onShow,
 * onError and onDestroy use the bannerView and placementId fields that load sets, so they skip the
 * SDK until a load has created the view.
 */
package com.appodeal.ads.adapters.appodealx.banner;

import android.app.Activity;
import android.os.Bundle;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class MeldeZoBannerAdapter extends UnifiedBanner {
    BannerView bannerView;
    int placementId;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object adData, UnifiedAdCallback unifiedAdCallback) throws Exception {
        // Arguments of any other type throw ClassCastException, which leaves load through its
        // throws clause.
        loadBannerAd(activity, (UnifiedBannerParams) unifiedAdParams, (AppodealXNetwork.MeldeZoNetworkAdData) adData, (UnifiedBannerCallback) unifiedAdCallback);
    }

    public void loadBannerAd(Activity activity, UnifiedBannerParams unifiedBannerParams, AppodealXNetwork.MeldeZoNetworkAdData adData, UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        // The same list goes to the listener, so the loaded ad id can later be matched against
        // what was requested.
        List<JSONObject> ads = AppodealXNetwork.buildRequests(adData.ads, adData.config, 4);
        AppodealXNetwork.applyParams(activity, adData.params, ads);

        // This is parsed before the view exists, so a non-numeric id throws NumberFormatException
        // and no BannerView is created.
        placementId = Integer.parseInt(unifiedBannerParams.obtainPlacementId());
        bannerView = new BannerView(activity);
        bannerView.loadAd(adData.adUnitId, ads, Long.parseLong(unifiedBannerParams.obtainSegmentId()), new BannerAdListener(unifiedBannerCallback, ads));
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            // Clearing the field makes later onShow and onError calls skip the destroyed view.
            bannerView = null;
        }
    }

    @Override
    public void onShow() {
        if (bannerView != null) {
            bannerView.trackImpression(placementId);
        }
        super.onShow();
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // Only a timeout is reported to the SDK, and only once a view exists.
        if (bannerView != null && loadingError == LoadingError.TimeoutError) {
            bannerView.trackError(1005);
        }
    }

    static final class BannerAdListener implements BannerListener {

        private final UnifiedBannerCallback callback;
        private final List<JSONObject> ads;

        BannerAdListener(UnifiedBannerCallback callback, List<JSONObject> adObjects) {
            this.callback = callback;
            this.ads = adObjects;
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Bundle extras = new Bundle();
            extras.putString("demand_source", bannerView.getDemandSource());
            extras.putDouble("ecpm", bannerView.getEcpm());
            // The id extra is added only if findAd finds the loaded ad's id in this request's
            // list.
            if (AppodealXNetwork.findAd(bannerView.getAdId(), ads) != null) {
                extras.putString("id", bannerView.getAdId());
            }
            callback.onAdInfoRequested(extras);
            // Width is passed as -1 and height comes from the loaded view, after the ad info has
            // been sent.
            callback.onAdLoaded(bannerView, -1, bannerView.getBannerHeight());
        }

        @Override
        public void onBannerFailedToLoad(AdError adError) {
            callback.printError(adError.toString(), null);
            // Every SDK failure becomes NoFill, and the AdError text reaches only printError.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onBannerExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onBannerClicked() {
            callback.onAdClicked();
        }
    }
}
