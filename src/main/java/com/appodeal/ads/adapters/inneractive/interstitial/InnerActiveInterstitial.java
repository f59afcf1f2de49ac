/*
 * Loads a full-screen MRAID interstitial whose markup is fetched from a server-to-server endpoint.
 * obtainMraidParams casts the generic arguments and builds params with a fixed 320x480 size,
 * ignoring any size in the network data. requestMraid downloads the markup and passes it as adm,
 * with the original ad params and callback, to the inherited loadMraid. Unlike the banner, no size
 * check comes before the request, so every call goes to the network, and download failures are
 * forwarded unchanged to onAdLoadFailed.
 */
package com.appodeal.ads.adapters.inneractive.interstitial;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.S2SRequestTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InnerActiveInterstitial extends UnifiedMraidInterstitial {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // The casts require interstitial-specific argument types; others throw ClassCastException.
        return buildMraidParams(activity, (UnifiedInterstitialParams) params, (InnerActiveNetwork.InnerActiveParams) networkParams, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String s2sEndpoint) {
        loadMraidWithS2S(context, (UnifiedInterstitialParams) adParams, mraidParams, (UnifiedInterstitialCallback) callback, s2sEndpoint);
    }

    public UnifiedMraidNetworkParams buildMraidParams(Activity activity, UnifiedInterstitialParams params, InnerActiveNetwork.InnerActiveParams innerActiveParams, UnifiedInterstitialCallback callback) {
        // The size is fixed at 320x480; the activity, ad params and callback are not used.
        return innerActiveParams.createMraidParamsBuilder().setWidth(320).setHeight(480).build();
    }

    public void loadMraidWithS2S(final Context context, final UnifiedInterstitialParams params, final UnifiedMraidNetworkParams mraidParams, final UnifiedInterstitialCallback callback, String s2sEndpoint) {
        S2SAdTask.Callback s2sCallback = new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object data) {
                // The server body is treated as the markup string.
                loadAdm(context, (String) data);
            }

            public void loadAdm(final Context context, String adm) {
                // Builds params starting from mraidParams with the downloaded string set as adm.
                loadMraid(context, params, new UnifiedMraidNetworkParams.Builder(mraidParams)
                        .setAdm(adm)
                        .build(), callback);
            }

            @Override
            public void onFail(LoadingError error) {
                callback.onAdLoadFailed(error);
            }
        };
        // No minimum read speed: the download is not timed.
        S2SRequestTask.execute(context, s2sEndpoint, mraidParams.restrictedData, s2sCallback, null);
    }
}
