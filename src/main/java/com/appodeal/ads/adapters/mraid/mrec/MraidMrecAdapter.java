/*
 * Narrows the generic MRAID MREC hooks to MREC types. Loading runs in two stages:
 * obtainMraidParams returns the request params as they are, and requestMraidViaS2s passes them
 * with the URL to S2SAdTask.requestMraid, then feeds the returned ad object to the inherited
 * loadMraid or sends the LoadingError to the MREC callback.
 */
package com.appodeal.ads.adapters.mraid.mrec;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidMrecAdapter extends UnifiedMraidMrec {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // Each cast throws ClassCastException if the caller mixes in params or callbacks of
        // another ad format.
        return obtainMraidParams(activity, (UnifiedMrecParams) params, (MraidNetwork.RequestParams) networkParams, (UnifiedMrecCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams params, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String url) {
        requestMraidViaS2s(context, (UnifiedMrecParams) params, mraidParams, (UnifiedMrecCallback) callback, url);
    }

    public void requestMraidViaS2s(Context context, final UnifiedMrecParams mrecParams, final UnifiedMraidNetworkParams networkParams, final UnifiedMrecCallback callback, String url) {
        S2SAdTask.requestMraid(context, url, networkParams, callback, new S2SAdTask.Callback() {
            @Override
            public void onSuccess(Context context, Object adObject) {
                // Replaces the outer networkParams for the rest of this path, so loadMraid gets
                // the S2S result.
                final UnifiedMraidNetworkParams networkParams = (UnifiedMraidNetworkParams) adObject;
                loadMraidAd(context, networkParams);
            }

            public void loadMraidAd(Context context, final UnifiedMraidNetworkParams networkParams) {
                // Uses the mrecParams and callback captured from the enclosing call.
                MraidMrecAdapter.this.loadMraid(context, mrecParams, networkParams, callback);
            }

            @Override
            public void onFail(LoadingError loadingError) {
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedMrecParams mrecParams, MraidNetwork.RequestParams networkAdParams, UnifiedMrecCallback callback) {
        // Unchanged; valid because RequestParams is assignable to UnifiedMraidNetworkParams.
        return networkAdParams;
    }

}
