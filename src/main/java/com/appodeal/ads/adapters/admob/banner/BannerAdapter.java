/*
 * Loads an AdMob banner into an AdView and reports its outcome through the unified banner
 * callback. load casts the generic arguments and hands off to loadAd, which builds the view, picks
 * an ad size and a matching height in dp, attaches a listener holding that view and height, then
 * starts the request. The listener turns load success, load failure and leaving the app into
 * callback calls, and onDestroy detaches it and destroys the view.
 */
package com.appodeal.ads.adapters.admob.banner;

import android.app.Activity;

import com.appodeal.ads.adapters.admob.AdmobNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdapter extends UnifiedBanner {

    private AdView adView;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object params, UnifiedAdCallback callback) throws Exception {
        // The casts throw ClassCastException if the caller passes other parameter or callback
        // types; load declares Exception, so that error reaches the caller.
        loadAd(activity, (UnifiedBannerParams) adParams, (AdmobNetwork.AdmobParams) params, (UnifiedBannerCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedBannerParams params,
                       AdmobNetwork.AdmobParams admobParams, UnifiedBannerCallback callback) throws Exception {
        adView = new AdView(activity);
        adView.setAdUnitId(admobParams.adUnitId);

        // Screen height only matters for the smart banner branch below.
        float height = UnifiedAdUtils.getScreenHeightInDp(activity);
        // Banner height in dp reported to the callback
        int adViewHeight;
        if (params.useSmartBanners(activity)) {
            adView.setAdSize(AdSize.SMART_BANNER);
            // Smart banner height tiers: a 400dp screen gives 32 (the bound is inclusive), 640dp
            // gives 50, and 800dp gives 90.
            if (height <= 400f) {
                adViewHeight = 32;
            } else if (height > 720f) {
                adViewHeight = 90;
            } else {
                adViewHeight = 50;
            }
        } else if (params.needLeaderBoard(activity)) {
            adView.setAdSize(AdSize.LEADERBOARD);
            adViewHeight = 90;
        } else {
            adView.setAdSize(AdSize.BANNER);
            adViewHeight = 50;
        }

        // The listener gets this exact view and height so that onAdLoaded can report them without
        // reading the adapter's field.
        adView.setAdListener(new BannerAdListener(this, callback, adView, adViewHeight));
        adView.loadAd(admobParams.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Clearing the listener before destroy stops late SDK events from reaching the
            // callback.
            adView.setAdListener(null);
            adView.destroy();
            adView = null;
        }
    }

    static final class BannerAdListener extends AdListener {

        private BannerAdapter adapter;
        private UnifiedBannerCallback callback;
        private AdView view;
        private int height;

        BannerAdListener(BannerAdapter adapter, UnifiedBannerCallback callback, AdView view, int height) {
            this.adapter = adapter;
            this.callback = callback;
            this.view = view;
            this.height = height;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Smart banner height was chosen from the screen height, so the adapter is flagged to
            // refresh when the device rotates.
            if (view.getAdSize() == AdSize.SMART_BANNER) {
                adapter.setRefreshOnRotate(true);
            }
            // Passes the dp height chosen in loadAd, with -1 as the other size argument.
            callback.onAdLoaded(view, -1, height);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // Logs only the numeric code, with no message, before the code is mapped to a unified
            // load error.
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(AdmobNetwork.toLoadError(errorCode));
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            // Leaving the app after a tap is reported as a click.
            callback.onAdClicked();
        }
    }
}
