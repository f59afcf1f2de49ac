/*
 * Loads and shows Chartboost rewarded videos at the fixed location "RewardedVideo" for the unified
 * rewarded API. load first adds the callback to the shared ChartboostAdapter singleton. It then
 * signals a load at once when a video is already cached, and otherwise only requests caching. show
 * displays the video if it is still cached and otherwise reports a failed show. onDestroy removes
 * the callback registered by load.
 */
package com.appodeal.ads.adapters.chartboost.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostAdapter;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork.ChartboostParams;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.chartboost.sdk.Chartboost;

public class RewardedAdapter extends UnifiedRewarded<ChartboostParams> {

    private UnifiedRewardedCallback rewardedCallback;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams adTypeParams, @NonNull ChartboostParams params, @NonNull UnifiedRewardedCallback callback) throws Exception {
        rewardedCallback = callback;
        ChartboostAdapter.getInstance().addCallback(rewardedCallback);
        if (Chartboost.hasRewardedVideo("RewardedVideo")) {
            rewardedCallback.onAdLoaded();
        } else {
            // No result is reported from here; any later outcome has to reach the callback
            // registered above.
            Chartboost.cacheRewardedVideo("RewardedVideo");
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        if (Chartboost.hasRewardedVideo("RewardedVideo")) {
            Chartboost.showRewardedVideo("RewardedVideo");
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ChartboostAdapter.getInstance().removeCallback(rewardedCallback);
    }

}
