/*
 * Serves the unified video ad type through Chartboost's interstitial calls at a separate location,
 * "Video". This keeps its cache apart from the "Interstitial" location. load registers the
 * callback with the shared ChartboostAdapter and reports success only when an ad is already
 * cached, or else requests caching. show re-checks the cache before displaying or reporting a
 * failure. onDestroy unregisters the stored callback.
 */
package com.appodeal.ads.adapters.chartboost.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork.ChartboostParams;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.chartboost.sdk.Chartboost;

public class VideoAdapter extends UnifiedVideo<ChartboostParams> {

    private UnifiedVideoCallback videoCallback;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams adTypeParams, @NonNull ChartboostParams params, @NonNull UnifiedVideoCallback callback) throws Exception {
        videoCallback = callback;
        ChartboostAdapter.getInstance().addCallback(videoCallback);
        if (Chartboost.hasInterstitial("Video")) {
            videoCallback.onAdLoaded();
        } else {
            // Only starts caching; success is not reported at this point.
            Chartboost.cacheInterstitial("Video");
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        if (Chartboost.hasInterstitial("Video")) {
            Chartboost.showInterstitial("Video");
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ChartboostAdapter.getInstance().removeCallback(videoCallback);
    }

}
