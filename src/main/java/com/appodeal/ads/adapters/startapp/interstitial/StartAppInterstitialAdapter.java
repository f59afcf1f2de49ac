/*
 * Loads and shows a StartApp full-page ad behind the Appodeal interstitial interface. load and
 * show cast their generic arguments and hand off to loadAd and showAd. loadAd creates a fresh
 * StartAppAd and one StartAppFullscreenListener wrapping the callback, and that one listener
 * receives video events, load results and show events. onDestroy drops both references, after
 * which show reports a failure.
 */
package com.appodeal.ads.adapters.startapp.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppInterstitialAdapter extends UnifiedInterstitial {

    StartAppAd startAppAd;
    StartAppFullscreenListener<UnifiedInterstitialCallback> adListener;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object startAppParams, UnifiedAdCallback callback) throws Exception {
        // An argument of the wrong type throws ClassCastException, which load passes on through
        // its throws clause.
        loadAd(activity, (UnifiedInterstitialParams) unifiedAdParams, (StartAppNetwork.StartAppNetworkParams) startAppParams, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedInterstitialCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedInterstitialParams unifiedAdParams, StartAppNetwork.StartAppNetworkParams startAppParams, UnifiedInterstitialCallback callback) throws Exception {
        startAppAd = new StartAppAd(activity);
        adListener = new StartAppFullscreenListener<>(callback);
        startAppAd.setVideoListener(adListener);
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, startAppParams.getAdPreferences(activity), adListener);
    }

    public void showAd(Activity activity, UnifiedInterstitialCallback callback) {
        // startAppAd is null before any load and after onDestroy, and isReady is false until the
        // ad has loaded, so in either case the callback gets onAdShowFailed instead of a show.
        if (startAppAd != null && startAppAd.isReady()) {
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
