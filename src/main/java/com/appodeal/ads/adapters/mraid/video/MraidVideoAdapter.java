/*
 * Narrows the generic MRAID video hooks to video types. The typed obtainMraidParams returns the
 * request params unchanged; requestMraidViaS2s sends them with the URL through
 * S2SAdTask.requestMraid, and the callback either passes the returned ad object to the inherited
 * loadMraid with the captured video params and callback or forwards the LoadingError to the video
 * callback.
 */
package com.appodeal.ads.adapters.mraid.video;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidVideo;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidVideoAdapter extends UnifiedMraidVideo {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // Mismatched argument types throw ClassCastException here.
        return obtainMraidParams(activity, (UnifiedVideoParams) params, (MraidNetwork.RequestParams) networkParams, (UnifiedVideoCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams params, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String url) {
        requestMraidViaS2s(context, (UnifiedVideoParams) params, mraidParams, (UnifiedVideoCallback) callback, url);
    }

    public void requestMraidViaS2s(Context context, final UnifiedVideoParams videoParams, final UnifiedMraidNetworkParams networkParams, final UnifiedVideoCallback callback, String url) {
        S2SAdTask.requestMraid(context, url, networkParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adObject) {
                // The S2S result shadows the outer networkParams and is what loadMraid loads.
                final UnifiedMraidNetworkParams networkParams = (UnifiedMraidNetworkParams) adObject;
                loadMraidAd(context, networkParams);
            }

            public void loadMraidAd(Context context, final UnifiedMraidNetworkParams networkParams) {
                // The qualifier selects the adapter's loadMraid from within the anonymous
                // S2SAdTask.Callback.
                MraidVideoAdapter.this.loadMraid(context, videoParams, networkParams, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                // A failed request never reaches loadMraid.
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedVideoParams videoParams, MraidNetwork.RequestParams networkAdParams, UnifiedVideoCallback callback) {
        // No video-specific changes; RequestParams must be assignable to
        // UnifiedMraidNetworkParams.
        return networkAdParams;
    }

}
