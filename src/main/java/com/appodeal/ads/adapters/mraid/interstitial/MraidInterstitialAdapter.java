/*
 * Narrows the generic MRAID interstitial hooks to interstitial types and loads in two stages. The
 * typed obtainMraidParams passes the request params through unchanged; requestMraidViaS2s then
 * sends them with the URL through S2SAdTask.requestMraid, whose callback hands the returned ad
 * object to the inherited loadMraid or reports the LoadingError to the interstitial callback.
 */
package com.appodeal.ads.adapters.mraid.interstitial;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidInterstitialAdapter extends UnifiedMraidInterstitial {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // A wrong argument type here fails with ClassCastException before any request is made.
        return obtainMraidParams(activity, (UnifiedInterstitialParams) params, (MraidNetwork.RequestParams) networkParams, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams params, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String url) {
        requestMraidViaS2s(context, (UnifiedInterstitialParams) params, mraidParams, (UnifiedInterstitialCallback) callback, url);
    }

    public void requestMraidViaS2s(Context context, final UnifiedInterstitialParams interstitialParams, final UnifiedMraidNetworkParams networkParams, final UnifiedInterstitialCallback callback, String url) {
        S2SAdTask.requestMraid(context, url, networkParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adObject) {
                // Shadows the outer networkParams: loadMraid receives the object returned by the
                // S2S request, not what was sent.
                final UnifiedMraidNetworkParams networkParams = (UnifiedMraidNetworkParams) adObject;
                loadMraidAd(context, networkParams);
            }

            public void loadMraidAd(Context context, final UnifiedMraidNetworkParams networkParams) {
                // interstitialParams and callback are the final values captured from the
                // requestMraidViaS2s call.
                MraidInterstitialAdapter.this.loadMraid(context, interstitialParams, networkParams, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                // On failure loadMraid is never reached.
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedInterstitialParams interstitialParams, MraidNetwork.RequestParams networkAdParams, UnifiedInterstitialCallback callback) {
        // No interstitial-specific settings are added; RequestParams must be assignable to
        // UnifiedMraidNetworkParams for this to compile.
        return networkAdParams;
    }

}
