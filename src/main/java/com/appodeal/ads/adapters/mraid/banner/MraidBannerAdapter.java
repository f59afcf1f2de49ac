/*
 * Narrows the generic MRAID banner hooks to banner types and loads in two stages: the typed
 * obtainMraidParams returns the request params unchanged, then requestMraidViaS2s sends them with
 * the URL through S2SAdTask.requestMraid and either hands the returned ad object to the inherited
 * loadMraid or forwards the LoadingError to the banner callback.
 */
package com.appodeal.ads.adapters.mraid.banner;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidBannerAdapter extends UnifiedMraidBanner {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // Throws ClassCastException if any argument is not of the banner, MraidNetwork or
        // banner-callback type.
        return obtainMraidParams(activity, (UnifiedBannerParams) params, (MraidNetwork.RequestParams) networkParams, (UnifiedBannerCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams params, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String url) {
        requestMraidViaS2s(context, (UnifiedBannerParams) params, mraidParams, (UnifiedBannerCallback) callback, url);
    }

    public void requestMraidViaS2s(Context context, final UnifiedBannerParams bannerParams, final UnifiedMraidNetworkParams networkParams, final UnifiedBannerCallback callback, String url) {
        S2SAdTask.requestMraid(context, url, networkParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adObject) {
                // This cast object shadows the outer networkParams, so loading uses the S2S
                // result, not the request params.
                final UnifiedMraidNetworkParams networkParams = (UnifiedMraidNetworkParams) adObject;
                loadMraidAd(context, networkParams);
            }

            public void loadMraidAd(Context context, final UnifiedMraidNetworkParams networkParams) {
                // The qualifier reaches the adapter's inherited loadMraid from inside the
                // anonymous callback, passing the bannerParams and callback captured from the
                // enclosing call.
                MraidBannerAdapter.this.loadMraid(context, bannerParams, networkParams, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedBannerParams bannerParams, MraidNetwork.RequestParams networkAdParams, UnifiedBannerCallback callback) {
        // Compiles only because MraidNetwork.RequestParams is assignable to
        // UnifiedMraidNetworkParams; the banner format adds no settings.
        return networkAdParams;
    }

}
