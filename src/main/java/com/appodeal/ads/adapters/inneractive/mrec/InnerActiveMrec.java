/*
 * Loads a 300x250 MRAID medium rectangle whose markup is fetched from a server-to-server endpoint.
 * obtainMraidParams casts the generic arguments and builds params of that fixed size. requestMraid
 * then downloads the markup, sets it as adm on params built from those, and calls the inherited
 * loadMraid with the original ad params and callback. No size check is made before the request,
 * and a download failure reaches the caller only through onAdLoadFailed, with the error unchanged.
 */
package com.appodeal.ads.adapters.inneractive.mrec;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.S2SRequestTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InnerActiveMrec extends UnifiedMraidMrec {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // The casts require MREC-specific argument types; any other type throws
        // ClassCastException.
        return buildMraidParams(activity, (UnifiedMrecParams) params, (InnerActiveNetwork.InnerActiveParams) networkParams, (UnifiedMrecCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String s2sEndpoint) {
        loadMraidWithS2S(context, (UnifiedMrecParams) adParams, mraidParams, (UnifiedMrecCallback) callback, s2sEndpoint);
    }

    public UnifiedMraidNetworkParams buildMraidParams(Activity activity, UnifiedMrecParams params, InnerActiveNetwork.InnerActiveParams innerActiveParams, UnifiedMrecCallback callback) {
        // The size is fixed at 300x250 whatever the network's JSON data holds; the other arguments
        // are unused.
        return innerActiveParams.createMraidParamsBuilder().setWidth(300).setHeight(250).build();
    }

    public void loadMraidWithS2S(final Context context, final UnifiedMrecParams params, final UnifiedMraidNetworkParams mraidParams, final UnifiedMrecCallback callback, String s2sEndpoint) {
        S2SAdTask.Callback s2sCallback = new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object data) {
                // The server body is treated as the markup string.
                loadAdm(context, (String) data);
            }

            public void loadAdm(final Context context, String adm) {
                loadMraid(context, params, new UnifiedMraidNetworkParams.Builder(mraidParams)
                        .setAdm(adm)
                        .build(), callback);
            }

            @Override
            public void onFail(LoadingError error) {
                // The download's error is passed through as is, so the caller sees the task's
                // LoadingError rather than one chosen here.
                callback.onAdLoadFailed(error);
            }
        };
        // No minimum read speed: the download is not timed.
        S2SRequestTask.execute(context, s2sEndpoint, mraidParams.restrictedData, s2sCallback, null);
    }
}
