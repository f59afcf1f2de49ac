/*
 * Stand-in for the ad-mediation SDK's VAST adapter API: the load fetches the VAST document unless
 * the params already hold it, then hands it to loadVast; VastPlayer parses and plays it.
 */
package com.appodeal.ads.unified.vast;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.ralrero.iab.vast.tags.Ad2;

/**
 * A VAST adapter of the Rewarded type.
 * @param <N> the network's params
 */
public abstract class UnifiedVastRewarded<N> extends UnifiedRewarded<N> {
    private Ad2 ad;

    public abstract UnifiedVastNetworkParams obtainVastParams(Activity activity, UnifiedFullscreenAdParams adParams,
                                                              Object networkParams, UnifiedFullscreenAdCallback callback);

    public abstract void performVastRequest(Context context, UnifiedFullscreenAdParams adParams,
                                            UnifiedVastNetworkParams vastParams, UnifiedFullscreenAdCallback callback,
                                            String url);

    @Override
    public void load(Activity activity, UnifiedRewardedParams adParams, N networkParams, UnifiedRewardedCallback callback) {
        UnifiedVastNetworkParams vastParams = obtainVastParams(activity, adParams, networkParams, callback);
        if (vastParams.vastXml != null) {
            loadVast(activity, adParams, vastParams, callback);
        } else {
            performVastRequest(activity, adParams, vastParams, callback, vastParams.url);
        }
    }

    /**
     * Parses the document; its first ad is the loaded one.
     */
    public void loadVast(Context context, UnifiedRewardedParams adParams, UnifiedVastNetworkParams vastParams,
                         UnifiedRewardedCallback callback) {
        ad = VastPlayer.load(vastParams, callback);
    }

    /**
     * Plays the loaded ad.
     */
    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        VastPlayer.show(activity, ad, callback);
    }

    @Override
    public void onDestroy() {
        ad = null;
    }
}
