/*
 * Serves the video format through a Yandex InterstitialAd, following the same load, show and
 * destroy sequence as the Yandex interstitial adapter but reporting to a UnifiedVideoCallback.
 * loadVideo replaces the field with a new ad object on each call, and showVideo and onDestroy act
 * on whichever object was created last.
 */
package com.appodeal.ads.adapters.yandex.video;

import android.app.Activity;

import com.appodeal.ads.adapters.yandex.YandexEventListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.yandex.mobile.ads.InterstitialAd;

public class YandexVideoAdapter extends UnifiedVideo {

    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkData, UnifiedAdCallback callback) throws Exception {
        loadVideo(activity, (UnifiedVideoParams) params, ((YandexNetwork.YandexNetworkData) networkData), (UnifiedVideoCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showVideo(activity, (UnifiedVideoCallback) callback);
    }

    public void loadVideo(Activity activity, UnifiedVideoParams params, YandexNetwork.YandexNetworkData networkData, UnifiedVideoCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setBlockId(networkData.blockId);
        // YandexEventListener forwards the ad's events to the video callback and is attached
        // before the request starts.
        interstitialAd.setInterstitialEventListener(new YandexEventListener<>(callback));
        interstitialAd.loadAd(networkData.adRequest);
    }

    public void showVideo(Activity activity, UnifiedVideoCallback callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Reached when no ad object exists, as before load or after onDestroy, or when Yandex
            // does not report the ad as loaded.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Nulling the field sends later shows to the failure branch above.
            interstitialAd = null;
        }
    }
}
