/*
 * Loads an AppLovin banner into a view for the unified banner pipeline. load casts the generic
 * params and callback and hands them to loadBanner. loadBanner builds an AppLovinAdView, attaches
 * one listener for both load and click events, and starts loading. The listener reports the loaded
 * view and its size to the callback. The view stays in a field so onDestroy can release it.
 */
package com.appodeal.ads.adapters.applovin.banner;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.adapters.applovin.ApplovinCallbackListener;
import com.appodeal.ads.adapters.applovin.ApplovinNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

public class AppLovinBannerAdapter extends UnifiedBanner {

    /**
     * Set by loadBanner and cleared by onDestroy, so it is null before loading and after destroy.
     */
    private AppLovinAdView adView;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object applovinAdParams, UnifiedAdCallback callback) throws Exception {
        // A mismatched params or callback type throws ClassCastException, which propagates out of
        // load.
        loadBanner(activity, ((UnifiedBannerParams) adParams), ((ApplovinNetwork.ApplovinNetworkParams) applovinAdParams), ((UnifiedBannerCallback) callback));
    }

    public void loadBanner(Activity activity, UnifiedBannerParams adParams, ApplovinNetwork.ApplovinNetworkParams applovinAdParams, UnifiedBannerCallback callback) throws Exception {
        // Uses the leaderboard size when the params say this activity needs it, and the standard
        // banner size otherwise.
        AppLovinAdSize size = adParams.needLeaderBoard(activity) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
        adView = new AppLovinAdView(applovinAdParams.appLovinSdk, size, applovinAdParams.zoneId, activity);
        // One listener handles both loads and clicks, and it keeps the view so adReceived can pass
        // it to the callback.
        AdLoadListener adLoadListener = new AdLoadListener(callback, adView);
        adView.setAdLoadListener(adLoadListener);
        adView.setAdClickListener(adLoadListener);
        // The adapter destroys the view itself in onDestroy
        adView.setAutoDestroy(false);
        adView.loadNextAd();
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated call, or a call before any load, do nothing.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    static final class AdLoadListener extends ApplovinCallbackListener<UnifiedBannerCallback> {

        private final AppLovinAdView adView;

        AdLoadListener(UnifiedBannerCallback callback, AppLovinAdView adView) {
            super(callback);
            this.adView = adView;
        }

        @Override
        public void adReceived(AppLovinAd ad) {
            // Width and height come from the received ad's own size, not from the size requested
            // above.
            callback.onAdLoaded(adView, ad.getSize().getWidth(), ad.getSize().getHeight());
        }
    }
}
