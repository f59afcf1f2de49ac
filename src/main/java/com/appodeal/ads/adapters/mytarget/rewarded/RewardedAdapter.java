/*
 * Serves rewarded ads through the myTarget InterstitialAd, with the same load, show and destroy
 * flow as the interstitial adapter but with a rewarded listener and callback. load casts the
 * generic arguments, then creates, configures and loads a fresh ad for the slot. The ad is stored
 * so that show can display it and onDestroy can release it. Without a stored ad, show reports a
 * failure.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.my.target.ads.InterstitialAd;

public class RewardedAdapter extends UnifiedRewarded {

    private InterstitialAd ad;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object adNetworkParams, UnifiedAdCallback callback) throws Exception {
        loadRewarded(activity, (UnifiedRewardedParams) adParams, (MyTargetNetwork.MyTargetAdParams) adNetworkParams, (UnifiedRewardedCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showRewarded(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadRewarded(Activity activity, UnifiedRewardedParams rewardedParams, MyTargetNetwork.MyTargetAdParams adParams, UnifiedRewardedCallback callback) throws Exception {
        ad = new InterstitialAd(adParams.slotId, activity);
        adParams.fillCustomParams(ad.getCustomParams());
        // RewardedListener maps the SDK's events onto the rewarded callback, including video
        // completion.
        ad.setListener(new RewardedListener(callback));
        ad.load();
    }

    public void showRewarded(Activity activity, UnifiedRewardedCallback callback) {
        // A stored ad only means load was called. No load yet, or a prior destroy, leads to the
        // failure branch.
        if (ad != null) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Clearing the field sends later show calls to the failure branch.
            ad = null;
        }
    }
}
