/*
 * Wraps a Yandex InterstitialAd for the interstitial format. loadInterstitial creates a fresh ad
 * object for the activity and sets the block id. It attaches a YandexEventListener that forwards
 * Yandex events to the callback, then starts the request with the prepared adRequest.
 * showInterstitial shows the ad only when it exists and reports loaded, and onDestroy releases it.
 */
package com.appodeal.ads.adapters.yandex.interstitial;

import android.app.Activity;

import com.appodeal.ads.adapters.yandex.YandexEventListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.yandex.mobile.ads.InterstitialAd;

public class YandexInterstitialAdapter extends UnifiedInterstitial {

    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkData, UnifiedAdCallback callback) throws Exception {
        loadInterstitial(activity, (UnifiedInterstitialParams) params, ((YandexNetwork.YandexNetworkData) networkData), (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        showInterstitial(activity, (UnifiedInterstitialCallback) callback);
    }

    public void loadInterstitial(Activity activity, UnifiedInterstitialParams params, YandexNetwork.YandexNetworkData networkData, UnifiedInterstitialCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setBlockId(networkData.blockId);
        // Set before loadAd so the listener is in place when the load outcome is reported.
        interstitialAd.setInterstitialEventListener(new YandexEventListener<>(callback));
        interstitialAd.loadAd(networkData.adRequest);
    }

    public void showInterstitial(Activity activity, UnifiedInterstitialCallback callback) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Covers a show before any load and a show after onDestroy, since both leave the field
            // null, as well as an ad that is not yet loaded.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field makes a later show report failure rather than touch a destroyed
            // ad.
            interstitialAd = null;
        }
    }
}
