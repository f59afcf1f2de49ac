/*
 * Loads and shows a StartApp video ad behind the Appodeal video interface. load and show cast
 * their generic arguments and hand off to loadAd and showAd, which share the startAppAd and
 * adListener fields. Each load replaces any previous pair with a new StartAppAd and listener, and
 * that one listener receives video, load and show events. onDestroy nulls both fields.
 */
package com.appodeal.ads.adapters.startapp.video;

import android.app.Activity;

import com.appodeal.ads.adapters.startapp.StartAppFullscreenListener;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppVideoAdapter extends UnifiedVideo {

    StartAppAd startAppAd;
    StartAppFullscreenListener<UnifiedVideoCallback> adListener;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object startAppParams, UnifiedAdCallback callback) throws Exception {
        loadAd(activity, (UnifiedVideoParams) unifiedAdParams, (StartAppNetwork.StartAppNetworkParams) startAppParams, (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showAd(activity, (UnifiedVideoCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedVideoParams unifiedAdParams, StartAppNetwork.StartAppNetworkParams startAppParams, UnifiedVideoCallback callback) throws Exception {
        startAppAd = new StartAppAd(activity);
        adListener = new StartAppFullscreenListener<>(callback);
        startAppAd.setVideoListener(adListener);
        // The listener set with setVideoListener above is also the load listener here, so load
        // results and video events reach one callback.
        startAppAd.loadAd(StartAppAd.AdMode.VIDEO, startAppParams.getAdPreferences(activity), adListener);
    }

    public void showAd(Activity activity, UnifiedVideoCallback callback) {
        // startAppAd is null before loading or after onDestroy, and the ad is not ready until it
        // has loaded; both cases report onAdShowFailed.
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
