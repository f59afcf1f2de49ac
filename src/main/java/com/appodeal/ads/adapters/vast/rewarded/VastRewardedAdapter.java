/*
 * Loads a rewarded VAST ad in two stages: the VAST parameters come straight from the network data,
 * then a server-to-server VAST request fetches the ad response and hands it to loadVast. The
 * overridden base methods accept general fullscreen types and only cast them to their rewarded
 * forms before delegating. The caller must therefore supply UnifiedRewardedParams,
 * UnifiedRewardedCallback and VASTNetwork.VastNetworkData, or a ClassCastException is thrown. The
 * same rewarded callback is carried through both stages and receives either the load result or the
 * failure.
 */
package com.appodeal.ads.adapters.vast.rewarded;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.vast.VASTNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastRewarded;

public class VastRewardedAdapter extends UnifiedVastRewarded {

    @Override
    public UnifiedVastNetworkParams obtainVastParams(
            Activity activity,
            UnifiedFullscreenAdParams params,
            Object networkParams,
            UnifiedFullscreenAdCallback callback) {
        // createVastParams ignores the activity, params and callback and returns the network data
        // object as the parameters.
        return createVastParams(
                activity,
                (UnifiedRewardedParams) params,
                (VASTNetwork.VastNetworkData) networkParams,
                (UnifiedRewardedCallback) callback
        );
    }

    @Override
    public void performVastRequest(
            Context context,
            UnifiedFullscreenAdParams params,
            UnifiedVastNetworkParams vastParams,
            UnifiedFullscreenAdCallback callback,
            String vastAdUrl) {
        requestVast(
                context,
                ((UnifiedRewardedParams) params),
                vastParams,
                (UnifiedRewardedCallback) callback,
                vastAdUrl
        );
    }

    public void requestVast(
            Context context,
            final UnifiedRewardedParams rewardedParams,
            UnifiedVastNetworkParams vastParams,
            final UnifiedRewardedCallback callback,
            String vastAdUrl) {
        // The anonymous S2SAdTask callback captures rewardedParams and callback, which is why both
        // are declared final.
        S2SAdTask.requestVast(context, vastAdUrl, vastParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adResponse) {
                // The response is cast without a check, so S2SAdTask must deliver a
                // UnifiedVastNetworkParams here.
                onParamsLoaded(context, (UnifiedVastNetworkParams) adResponse);
            }

            public void onParamsLoaded(Context context, UnifiedVastNetworkParams params) {
                // Passes the fetched parameters, together with the rewardedParams and callback
                // captured from requestVast, to the inherited loadVast of the enclosing adapter.
                VastRewardedAdapter.this.loadVast(context, rewardedParams, params, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                // Failures go to the rewarded callback unchanged, and loadVast is not called.
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    // The network data already carries the VAST parameters.
    public UnifiedVastNetworkParams createVastParams(
            Activity activity,
            UnifiedRewardedParams params,
            VASTNetwork.VastNetworkData data,
            UnifiedRewardedCallback callback) {
        return data;
    }
}
