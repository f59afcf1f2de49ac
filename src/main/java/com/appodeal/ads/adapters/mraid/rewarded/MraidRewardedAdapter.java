/*
 * Narrows the generic MRAID rewarded hooks to rewarded types and loads in two stages. Unlike a
 * plain pass-through, obtainMraidParams builds new MRAID params from the request params with a
 * close time read from their JSON data; requestMraidViaS2s then sends them with the URL through
 * S2SAdTask.requestMraid and either hands the returned ad object to the inherited loadMraid or
 * reports the LoadingError to the rewarded callback.
 */
package com.appodeal.ads.adapters.mraid.rewarded;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidRewarded;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidRewardedAdapter extends UnifiedMraidRewarded {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // Casts fail with ClassCastException on arguments of another ad format.
        return obtainMraidParams(activity, (UnifiedRewardedParams) params, (MraidNetwork.RequestParams) networkParams, (UnifiedRewardedCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams params, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String url) {
        requestMraidViaS2s(context, (UnifiedRewardedParams) params, mraidParams, (UnifiedRewardedCallback) callback, url);
    }

    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedRewardedParams params, MraidNetwork.RequestParams networkAdParams, UnifiedRewardedCallback callback) {
        // Falls back to 30 when close_time is missing, so {"close_time": 15} gives 15 and {} gives
        // 30.
        int closeTime = networkAdParams.jsonData.optInt("close_time", 30);
        // The builder starts from the request params; setCloseTime is the only field set here.
        return new UnifiedMraidNetworkParams.Builder(networkAdParams)
                .setCloseTime(closeTime)
                .build();
    }

    public void requestMraidViaS2s(Context context, final UnifiedRewardedParams rewardedParams, final UnifiedMraidNetworkParams networkParams, final UnifiedRewardedCallback callback, String url) {
        S2SAdTask.requestMraid(context, url, networkParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adObject) {
                // Shadows the outer networkParams; loadMraid receives the S2S result, not the
                // params built by obtainMraidParams.
                final UnifiedMraidNetworkParams networkParams = (UnifiedMraidNetworkParams) adObject;
                loadMraidAd(context, networkParams);
            }

            public void loadMraidAd(Context context, final UnifiedMraidNetworkParams networkParams) {
                MraidRewardedAdapter.this.loadMraid(context, rewardedParams, networkParams, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

}
