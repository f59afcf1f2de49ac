/*
 * Loads and shows Chartboost interstitials at the fixed location "Interstitial" for the unified
 * interstitial API. load registers the callback with the shared ChartboostAdapter singleton. It
 * then reports success at once if an ad is already cached, or asks Chartboost to cache one and
 * reports nothing itself. show checks the cache again and either displays the ad or reports a show
 * failure. onDestroy unregisters the callback that load stored.
 */
package com.appodeal.ads.adapters.chartboost.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork.ChartboostParams;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.chartboost.sdk.Chartboost;

public class InterstitialAdapter extends UnifiedInterstitial<ChartboostParams> {

    private UnifiedInterstitialCallback interstitialCallback;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams adTypeParams, @NonNull ChartboostParams params, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        // Kept in a field so onDestroy can remove this same instance from the shared registry.
        interstitialCallback = callback;
        ChartboostAdapter.getInstance().addCallback(interstitialCallback);
        if (Chartboost.hasInterstitial("Interstitial")) {
            interstitialCallback.onAdLoaded();
        } else {
            Chartboost.cacheInterstitial("Interstitial");
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        if (Chartboost.hasInterstitial("Interstitial")) {
            // The cached ad may be gone by the time show runs, so the cache is checked again
            // rather than relying on load.
            Chartboost.showInterstitial("Interstitial");
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ChartboostAdapter.getInstance().removeCallback(interstitialCallback);
    }
}
