/*
 * Video ad built on the shared VAST base class. Its overrides cast generic params and callbacks to
 * video types. obtainVastParams returns the network data unchanged as the VAST params.
 * performVastRequest passes the ad URL to S2SAdTask.requestVast; on success the response is loaded
 * through loadVast with the original ad params and callback, and on failure the load error goes to
 * the callback.
 */
package com.appodeal.ads.adapters.vast.video;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.vast.VASTNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.appodeal.ads.unified.vast.UnifiedVastNetworkParams;
import com.appodeal.ads.unified.vast.UnifiedVastVideo;

public class VastVideoAd extends UnifiedVastVideo {

    @Override
    public UnifiedVastNetworkParams obtainVastParams(Activity activity, UnifiedFullscreenAdParams adParams,
                                                     Object networkParams, UnifiedFullscreenAdCallback callback) {
        // If other param or callback types arrive, a ClassCastException is thrown here.
        return createVastParams(
                activity,
                (UnifiedVideoParams) adParams,
                (VASTNetwork.VastNetworkData) networkParams,
                (UnifiedVideoCallback) callback);
    }

    @Override
    public void performVastRequest(Context context, UnifiedFullscreenAdParams adParams,
                                   UnifiedVastNetworkParams vastParams, UnifiedFullscreenAdCallback callback, String vastAdUrl) {
        requestVast(
                context,
                (UnifiedVideoParams) adParams,
                vastParams,
                (UnifiedVideoCallback) callback,
                vastAdUrl);
    }

    public void requestVast(final Context context, final UnifiedVideoParams adParams,
                            UnifiedVastNetworkParams vastParams, final UnifiedVideoCallback callback,
                            String vastAdUrl) {
        // adParams and callback are final so the anonymous callback can use them after requestVast
        // returns.
        S2SAdTask.requestVast(context, vastAdUrl, vastParams, callback, new S2SAdTask.Callback() {

            @Override
            public void onSuccess(Context context, Object adResponse) {
                // The response is cast to UnifiedVastNetworkParams, and any other type throws
                // inside onSuccess.
                loadVastAfterRequest(context, (UnifiedVastNetworkParams) adResponse);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                // A request failure ends the load here, and loadVast is not called.
                callback.onAdLoadFailed(loadingError);
            }

            // Reached only from onSuccess, and it uses the context given to onSuccess rather than
            // the outer one.
            public void loadVastAfterRequest(Context context, UnifiedVastNetworkParams vastParams) {
                loadVast(context, adParams, vastParams, callback);
            }
        });
    }

    public UnifiedVastNetworkParams createVastParams(Activity activity, UnifiedVideoParams adParams,
                                                     VASTNetwork.VastNetworkData data, UnifiedVideoCallback callback) {
        // The network data is returned as-is, which compiles because VastNetworkData is a
        // UnifiedVastNetworkParams; activity, adParams and callback are not used.
        return data;
    }

}
