/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: the load fetches the markup unless the
 * params already hold it, then hands it to loadMraid, which renders it in a MraidView.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

/**
 * An MRAID adapter of the Mrec type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidMrec<N> extends UnifiedMrec<N> {
    private MraidView view;

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams adParams,
                                                                Object networkParams, UnifiedAdCallback callback);

    public abstract void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams,
                                      UnifiedAdCallback callback, String url);

    @Override
    public void load(Activity activity, UnifiedMrecParams adParams, N networkParams, UnifiedMrecCallback callback) {
        UnifiedMraidNetworkParams mraidParams = obtainMraidParams(activity, adParams, networkParams, callback);
        if (mraidParams.adm != null) {
            loadMraid(activity, adParams, mraidParams, callback);
        } else {
            requestMraid(activity, adParams, mraidParams, callback, mraidParams.url);
        }
    }

    /**
     * Renders the markup in a MraidView, which is the loaded ad.
     */
    public void loadMraid(Context context, UnifiedMrecParams adParams, UnifiedMraidNetworkParams mraidParams,
                          UnifiedMrecCallback callback) {
        view = new MraidView(context, mraidParams, callback);
        callback.onAdLoaded(view);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
