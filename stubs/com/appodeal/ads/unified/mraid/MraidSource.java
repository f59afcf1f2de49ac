/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: where the markup of every MRAID base
 * comes from, the params or a request to their url.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;

/**
 * The markup's way to loadMraid, the same for each ad type.
 */
interface MraidSource<P extends UnifiedAdParams, C extends UnifiedAdCallback> {
    UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams adParams, Object networkParams,
                                                UnifiedAdCallback callback);

    void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams,
                      UnifiedAdCallback callback, String url);

    void loadMraid(Context context, P adParams, UnifiedMraidNetworkParams mraidParams, C callback);

    /**
     * Hands the params' markup to loadMraid, or requests it from their url.
     */
    default void loadOrRequest(Activity activity, P adParams, Object networkParams, C callback) {
        UnifiedMraidNetworkParams mraidParams = obtainMraidParams(activity, adParams, networkParams, callback);
        if (mraidParams.adm != null) {
            loadMraid(activity, adParams, mraidParams, callback);
        } else {
            requestMraid(activity, adParams, mraidParams, callback, mraidParams.url);
        }
    }
}
