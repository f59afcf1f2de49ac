/*
 * Adapts the myTarget interstitial SDK to the unified interstitial contract. load casts the
 * generic arguments to their interstitial types, then loadInterstitial builds an InterstitialAd
 * for the slot, fills its custom params, attaches an InterstitialListener that forwards SDK events
 * to the callback, and starts loading. The ad is kept in a field so that show can display it and
 * onDestroy can release it.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.my.target.ads.InterstitialAd;

public class InterstitialAdapter extends UnifiedInterstitial {

    private InterstitialAd ad;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object adNetworkParams, UnifiedAdCallback callback) throws Exception {
        // A mismatched params or callback type throws ClassCastException here, before any SDK
        // object is created.
        loadInterstitial(activity, (UnifiedInterstitialParams) adParams, (MyTargetNetwork.MyTargetAdParams) adNetworkParams, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showInterstitial(activity, (UnifiedInterstitialCallback) callback);
    }

    public void loadInterstitial(Activity activity, UnifiedInterstitialParams interstitialParams, MyTargetNetwork.MyTargetAdParams adParams, UnifiedInterstitialCallback callback) throws Exception {
        // Each call creates a fresh ad and overwrites the field, so show always targets the most
        // recent load.
        ad = new InterstitialAd(adParams.slotId, activity);
        adParams.fillCustomParams(ad.getCustomParams());
        ad.setListener(new InterstitialListener(callback));
        ad.load();
    }

    public void showInterstitial(Activity activity, UnifiedInterstitialCallback callback) {
        // A non-null field means load was called, not that it succeeded. The null branch covers no
        // load yet, or a prior destroy.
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
            // Clearing the field makes a later show report a failure instead of reaching a
            // destroyed ad.
            ad = null;
        }
    }
}
