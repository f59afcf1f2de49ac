/*
 * Loads a fixed-size Amazon banner through an AdLayout and reports the outcome to the unified
 * banner callback by way of an AmazonBannerListener. load picks the size, attaches the listener
 * and starts the request. The layout is kept in a field so onDestroy can release it later.
 */
package com.appodeal.ads.adapters.amazon.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

public class AmazonBanner extends UnifiedBanner<AmazonAdsNetwork.AmazonNetworkParams> {

    private AdLayout adLayout;

    @Override
    public void load(Activity activity,
                     UnifiedBannerParams unifiedAdParams,
                     AmazonAdsNetwork.AmazonNetworkParams amazonNetworkParams,
                     UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        int height;
        // Leaderboard slots get 728x90 and all others 320x50. The height noted here goes to the
        // listener, which reports it when the banner loads; a leaderboard, for example, is
        // reported as 90.
        if (unifiedAdParams.needLeaderBoard(activity)) {
            adLayout = new AdLayout(activity, AdSize.SIZE_728x90.disableScaling());
            height = 90;
        } else {
            adLayout = new AdLayout(activity, AdSize.SIZE_320x50.disableScaling());
            height = 50;
        }
        final AmazonBannerListener amazonBannerListener = new AmazonBannerListener(adLayout, unifiedBannerCallback, height);
        // The listener is attached before loadAd so that every load result reaches the callback.
        adLayout.setListener(amazonBannerListener);
        // Both dimensions wrap content, so no pixel size is set on the view here.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLayout.setLayoutParams(params);
        adLayout.loadAd(amazonNetworkParams.adTargetingOptions);
    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy running before load or running twice. Clearing the field
        // after destroy drops the reference to the dead layout.
        if (adLayout != null) {
            adLayout.destroy();
            adLayout = null;
        }
    }
}
