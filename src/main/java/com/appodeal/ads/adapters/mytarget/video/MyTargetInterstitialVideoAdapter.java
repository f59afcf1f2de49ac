/*
 * Loads and shows a myTarget interstitial through the unified video interface. load and show
 * delegate to loadAd and showAd. loadAd creates the InterstitialAd from the slot id, applies
 * custom parameters, attaches an InterstitialVideoListener and starts loading. showAd uses the ad
 * kept in a field, so loadAd must run first, and onDestroy releases the ad.
 */
package com.appodeal.ads.adapters.mytarget.video;

import android.app.Activity;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.my.target.ads.InterstitialAd;

public class MyTargetInterstitialVideoAdapter extends UnifiedVideo<MyTargetNetwork.MyTargetAdParams> {

    /**
     * Replaced on each loadAd call and cleared by onDestroy.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, UnifiedVideoParams videoParams, MyTargetNetwork.MyTargetAdParams mytargetParams, UnifiedVideoCallback callback) throws Exception {
        loadAd(activity, videoParams, mytargetParams, callback);
    }

    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        showAd(activity, callback);
    }

    public void loadAd(Activity activity, UnifiedVideoParams videoParams, MyTargetNetwork.MyTargetAdParams mytargetParams, UnifiedVideoCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(mytargetParams.slotId, activity);
        mytargetParams.applyCustomParams(interstitialAd.getCustomParams());
        interstitialAd.setListener(new InterstitialVideoListener(callback));
        interstitialAd.load();
    }

    public void showAd(Activity activity, UnifiedVideoCallback callback) {
        // Only checks that an ad object exists, not that loading finished; with no object, such as
        // after onDestroy, the show fails at once.
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
