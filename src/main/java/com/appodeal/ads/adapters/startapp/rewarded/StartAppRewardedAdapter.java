/*
 * Loads and shows a StartApp rewarded video behind the Appodeal rewarded interface. load and show
 * cast their generic arguments and hand off to loadAd and showAd. loadAd wires a single
 * StartAppFullscreenListener around the callback as video listener, load listener and show
 * listener, so every StartApp event for this ad reaches the same callback. onDestroy clears both
 * references.
 */
package com.appodeal.ads.adapters.startapp.rewarded;

import android.app.Activity;
import android.os.Build;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppRewardedAdapter extends UnifiedRewarded {

    StartAppAd startAppAd;
    StartAppFullscreenListener<UnifiedRewardedCallback> adListener;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object startAppParams, UnifiedAdCallback callback) throws Exception {
        loadAd(activity, (UnifiedRewardedParams) unifiedAdParams, (StartAppNetwork.StartAppNetworkParams) startAppParams, (UnifiedRewardedCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedRewardedParams unifiedAdParams, StartAppNetwork.StartAppNetworkParams startAppParams, UnifiedRewardedCallback callback) throws Exception {
        // Below API 16 the ad type is refused: the failure is reported and nothing is created, so
        // a fresh adapter keeps startAppAd null and a later show reports onAdShowFailed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }
        startAppAd = new StartAppAd(activity);
        adListener = new StartAppFullscreenListener<>(callback);
        startAppAd.setVideoListener(adListener);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, startAppParams.getAdPreferences(activity), adListener);
    }

    public void showAd(Activity activity, UnifiedRewardedCallback callback) {
        if (startAppAd != null && startAppAd.isReady()) {
            // Passing adListener again sends show events through the same listener that handled
            // loading.
            startAppAd.showAd(adListener);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        startAppAd = null;
        adListener = null;
    }
}
