/*
 * Loads one Yandex banner through Appodeal's unified banner interface. The banner size is read
 * from the network JSON and checked against the placement's maximum width and height. It is then
 * mapped to one of two fixed Yandex sizes, and any other size fails with IncorrectAdunit. The
 * AdView is kept in a field so that onDestroy can release it. BannerListener reports the view with
 * its set size once Yandex loads it.
 */
package com.appodeal.ads.adapters.yandex.banner;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.yandex.AbstractYandexListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

public class BannerAdapter extends UnifiedBanner {

    private AdView adView;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object data, UnifiedAdCallback callback) throws Exception {
        loadBanner(activity, (UnifiedBannerParams) params, (YandexNetwork.YandexNetworkData) data, (UnifiedBannerCallback) callback);
    }

    public void loadBanner(final Activity activity, UnifiedBannerParams params, final YandexNetwork.YandexNetworkData data, UnifiedBannerCallback callback) throws Exception {
        // If the JSON has no size, it defaults to 728x90. That passes only when a leaderboard is
        // needed, and otherwise fails at the else branch.
        int width = data.json.optInt("width", 728);
        int height = data.json.optInt("height", 90);
        if (width > params.getMaxWidth(activity) || height > params.getMaxHeight(activity)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        adView = new AdView(activity);
        adView.setBlockId(data.blockId);
        // A 728x90 size is accepted only for leaderboard placements, while 320x50 is accepted for
        // any placement.
        if (params.needLeaderBoard(activity) && width == 728 && height == 90) {
            adView.setAdSize(AdSize.BANNER_728x90);
        } else if (width == 320 && height == 50) {
            adView.setAdSize(AdSize.BANNER_320x50);
        } else {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }

        adView.setAdEventListener(new BannerListener(callback, adView));
        // With auto-refresh off, the banner changes only through this loadAd call.
        adView.setAutoRefreshEnabled(false);
        adView.loadAd(data.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field makes a second onDestroy call do nothing.
            adView = null;
        }
    }

    final static class BannerListener extends AbstractYandexListener<UnifiedBannerCallback> {

        private final AdView adView;

        BannerListener(UnifiedBannerCallback callback, AdView adView) {
            super(callback);
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            // The reported size comes from the AdView's set size, not from the JSON. A null size
            // is reported as IncorrectAdunit.
            if (adView.getAdSize() != null) {
                callback.onAdLoaded(adView, adView.getAdSize().getWidth(), adView.getAdSize().getHeight());
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

}
