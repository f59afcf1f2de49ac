/*
 * Loads an MRAID banner whose markup is fetched from a server-to-server endpoint.
 * obtainMraidParams casts the generic arguments and sizes the ad from the network's JSON data.
 * requestMraid takes params of that type and rejects any size that does not fit the available
 * space. If the size fits, it downloads the markup and hands it, with the same ad params and
 * callback, to the inherited loadMraid. Failures from both the size check and the download reach
 * the caller only through onAdLoadFailed.
 */
package com.appodeal.ads.adapters.inneractive.banner;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.S2SRequestTask;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InnerActiveBanner extends UnifiedMraidBanner {

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) {
        // The casts assume banner-specific argument types; any other type throws
        // ClassCastException here.
        return buildMraidParams(activity, (UnifiedBannerParams) params, (InnerActiveNetwork.InnerActiveParams) networkParams, (UnifiedBannerCallback) callback);
    }

    @Override
    public void requestMraid(Context context, UnifiedAdParams adParams, UnifiedMraidNetworkParams mraidParams, UnifiedAdCallback callback, String s2sEndpoint) {
        loadMraidWithS2S(context, (UnifiedBannerParams) adParams, mraidParams, (UnifiedBannerCallback) callback, s2sEndpoint);
    }

    public UnifiedMraidNetworkParams buildMraidParams(Activity activity, UnifiedBannerParams params, InnerActiveNetwork.InnerActiveParams innerActiveParams, UnifiedBannerCallback callback) {
        // optInt falls back to 320x50 when a key is absent or not numeric, so jsonData of
        // {"width":728} yields a 728x50 ad.
        final int width = innerActiveParams.jsonData.optInt("width", 320);
        final int height = innerActiveParams.jsonData.optInt("height", 50);
        return innerActiveParams.createMraidParamsBuilder().setWidth(width).setHeight(height).build();
    }

    public void loadMraidWithS2S(final Context context, final UnifiedBannerParams params, final UnifiedMraidNetworkParams mraidParams, final UnifiedBannerCallback callback, String s2sEndpoint) {
        // The size is checked against the space for this context before any network call; a
        // 728-wide ad where at most 320 fits fails at once with IncorrectAdunit, and no request is
        // made.
        if (mraidParams.width > params.getMaxWidth(context) || mraidParams.height > params.getMaxHeight(context)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            S2SAdTask.Callback s2sCallback = new S2SAdTask.Callback() {
                @Override
                public void onSuccess(Context context, Object data) {
                    // The downloaded body is taken as the ad markup string.
                    loadAdm(context, (String) data);
                }

                public void loadAdm(final Context context, String adm) {
                    // Params are built starting from mraidParams with the downloaded markup set as
                    // adm, and the original ad params and callback are passed on.
                    loadMraid(context, params, new UnifiedMraidNetworkParams.Builder(mraidParams)
                            .setAdm(adm)
                            .build(), callback);
                }

                @Override
                public void onFail(LoadingError error) {
                    // The download's error is forwarded as is rather than mapped to another
                    // LoadingError.
                    callback.onAdLoadFailed(error);
                }
            };
            // No minimum read speed: the download is not timed.
            S2SRequestTask.execute(context, s2sEndpoint, mraidParams.restrictedData, s2sCallback, null);
        }
    }
}
