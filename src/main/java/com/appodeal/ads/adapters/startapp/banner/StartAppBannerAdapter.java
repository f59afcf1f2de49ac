/*
 * Loads a StartApp banner sized for the device and reports it to the Appodeal banner callback.
 * load casts the generic arguments and hands off to loadBanner, which builds the Banner with a
 * nested listener, picks the size and starts the request. The listener keeps a reference back to
 * the adapter and reads its width and height when the ad arrives, so those fields must be set
 * before loadAd runs.
 */
package com.appodeal.ads.adapters.startapp.banner;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.adapters.startapp.StartAppBannerListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.startapp.sdk.ads.banner.Banner;

public class StartAppBannerAdapter extends UnifiedBanner {

    private Banner banner;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object startAppParams, UnifiedAdCallback callback) throws Exception {
        loadBanner(activity, (UnifiedBannerParams) unifiedAdParams, (StartAppNetwork.StartAppNetworkParams) startAppParams, (UnifiedBannerCallback) callback);
    }

    public void loadBanner(Activity activity, UnifiedBannerParams unifiedAdParams, StartAppNetwork.StartAppNetworkParams startAppParams, UnifiedBannerCallback callback) throws Exception {
        BannerAdListener bannerAdListener = new BannerAdListener(callback, this);
        banner = new Banner(activity, startAppParams.getAdPreferences(activity), bannerAdListener);
        // A leaderboard slot gets 728 by 90, otherwise 320 by 50, and the same pair goes to loadAd
        // and later to onAdLoaded.
        if (unifiedAdParams.needLeaderBoard(activity)) {
            height = 90;
            width = 728;
        } else {
            height = 50;
            width = 320;
        }
        banner.loadAd(width, height);
    }

    @Override
    public void onDestroy() {
        banner = null;
    }

    int height;
    int width;

    static final class BannerAdListener extends StartAppBannerListener<UnifiedBannerCallback> {

        private final StartAppBannerAdapter owner;

        BannerAdListener(UnifiedBannerCallback callback, StartAppBannerAdapter owner) {
            super(callback);
            this.owner = owner;
        }

        @Override
        public void onReceiveAd(View view) {
            // Reports the size chosen in loadBanner, read from the owner when the ad arrives.
            callback.onAdLoaded(view, owner.width, owner.height);
        }
    }

}
