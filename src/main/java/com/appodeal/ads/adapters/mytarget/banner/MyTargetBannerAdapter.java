/*
 * Loads a myTarget banner for the unified banner interface. load delegates to loadBanner, which
 * picks a size code and height based on whether a leaderboard is needed. It then builds and
 * configures a MyTargetView, attaches a MyTargetBannerListener that carries the height, and starts
 * loading. The view is kept in a field so that onDestroy can release it.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import android.app.Activity;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.my.target.ads.MyTargetView;

public class MyTargetBannerAdapter extends UnifiedBanner<MyTargetNetwork.MyTargetAdParams> {

    /**
     * Set by each loadBanner call and cleared by onDestroy; it is null before the first load.
     */
    private MyTargetView bannerView;

    @Override
    public void load(Activity activity, UnifiedBannerParams bannerParams, MyTargetNetwork.MyTargetAdParams mytargetParams, UnifiedBannerCallback callback) throws Exception {
        loadBanner(activity, bannerParams, mytargetParams, callback);
    }

    public void loadBanner(Activity activity, UnifiedBannerParams bannerParams, MyTargetNetwork.MyTargetAdParams mytargetParams, UnifiedBannerCallback callback) throws Exception {
        int size;
        int height;
        // MyTarget size code: 2 for the leaderboard, 0 for the standard banner
        if (bannerParams.needLeaderBoard(activity)) {
            size = 2;
            height = 90;
        } else {
            size = 0;
            height = 50;
        }
        bannerView = new MyTargetView(activity.getApplicationContext());
        bannerView.init(mytargetParams.slotId, size, false);
        mytargetParams.applyCustomParams(bannerView.getCustomParams());
        // The listener is given the chosen height, for example 90 for a leaderboard, to report
        // along with the loaded view.
        bannerView.setListener(new MyTargetBannerListener(callback, height));
        bannerView.load();
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy, or one made before any load, do nothing.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
