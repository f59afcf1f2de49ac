/*
 * Forwards myTarget banner view events to the unified banner callback. A successful load is
 * reported with the height fixed at construction. A no-ad result becomes a logged reason followed
 * by a load failure.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.my.target.ads.MyTargetView;

class MyTargetBannerListener implements MyTargetView.MyTargetViewListener {
    private UnifiedBannerCallback callback;
    private int height;

    MyTargetBannerListener(UnifiedBannerCallback callback, int height) {
        this.callback = callback;
        this.height = height;
    }

    @Override
    public void onLoad(MyTargetView myTargetView) {
        callback.onAdLoaded(myTargetView, -1, height);
    }

    @Override
    public void onNoAd(String reason, MyTargetView myTargetView) {
        // The reason string is only logged; the failure call itself carries no error value.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onClick(MyTargetView myTargetView) {
        callback.onAdClicked();
    }

    @Override
    public void onShow(MyTargetView myTargetView) {

    }
}
