/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: the load fetches the markup unless the
 * params already hold it, then hands it to loadMraid; show renders it full screen in a MraidView.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

/**
 * An MRAID adapter of the Video type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidVideo<N> extends UnifiedVideo<N> {
    private UnifiedMraidNetworkParams loadedParams;

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams adParams,
                                                                Object networkParams, UnifiedAdCallback callback);

    public abstract void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams,
                                      UnifiedAdCallback callback, String url);

    @Override
    public void load(Activity activity, UnifiedVideoParams adParams, N networkParams, UnifiedVideoCallback callback) {
        UnifiedMraidNetworkParams mraidParams = obtainMraidParams(activity, adParams, networkParams, callback);
        if (mraidParams.adm != null) {
            loadMraid(activity, adParams, mraidParams, callback);
        } else {
            requestMraid(activity, adParams, mraidParams, callback, mraidParams.url);
        }
    }

    /**
     * The markup is there: the ad is loaded, and rendered when shown.
     */
    public void loadMraid(Context context, UnifiedVideoParams adParams, UnifiedMraidNetworkParams mraidParams,
                          UnifiedVideoCallback callback) {
        loadedParams = mraidParams;
        callback.onAdLoaded();
    }

    /**
     * Renders the loaded markup full screen.
     */
    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        MraidView.show(activity, loadedParams, callback, true);
    }

    @Override
    public void onDestroy() {
        loadedParams = null;
    }
}
