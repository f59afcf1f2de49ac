/*
 * Loads a Facebook Audience Network banner for the unified banner pipeline and reports the result
 * through a banner callback. load casts its generic arguments to banner types and hands off to
 * loadAd, which picks a height-90 or height-50 size, creates the AdView and starts the request
 * with a listener bound to that callback. On success the listener reads the adView and adSize
 * fields, so loadAd sets both before the request starts. onDestroy releases the view and clears
 * both fields.
 */
package com.appodeal.ads.adapters.facebook.banner;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAdapter extends UnifiedBanner {

    /**
     * The view that is loaded and, on success, handed to the callback; kept so onDestroy can
     * release it.
     */
    private AdView adView;
    private AdSize adSize;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object networkParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        // A caller that passes params, network params or a callback of another type gets a
        // ClassCastException here, which leaves load through its throws clause.
        loadAd(activity, (UnifiedBannerParams) unifiedAdParams, (FacebookNetwork.FacebookAdParams) networkParams, (UnifiedBannerCallback) unifiedAdCallback);
    }

    public void loadAd(Activity activityRef, UnifiedBannerParams unifiedBannerParams, FacebookNetwork.FacebookAdParams params, UnifiedBannerCallback callback) throws Exception {
        boolean needLeaderBoard = unifiedBannerParams.needLeaderBoard(activityRef);

        // Leaderboard placements get the 90-high size and all others the 50-high one; the field
        // keeps the choice so onAdLoaded can report its height.
        if (needLeaderBoard) {
            adSize = AdSize.BANNER_HEIGHT_90;
        } else {
            adSize = AdSize.BANNER_HEIGHT_50;
        }

        adView = new AdView(activityRef, params.placementId, adSize);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new BannerListener(callback))
                .build());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        adSize = null;
    }

    /**
     * Non-static so that onAdLoaded can read the outer adView and adSize fields.
     */
    private final class BannerListener implements AdListener {
        private final UnifiedBannerCallback callback;

        BannerListener(UnifiedBannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed before the failure is reported; printError runs only when
            // the SDK supplied an error, while onAdLoadFailed runs in every case.
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.convertError(adError));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Reports the view held in the field, together with the height of the size chosen in
            // loadAd.
            callback.onAdLoaded(adView, -1, adSize.getHeight());
        }
        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
