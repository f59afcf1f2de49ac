/*
 * Stand-in for the ad-mediation SDK's VAST adapter API: what its bases share. The load fetches the
 * VAST document unless the params already hold it, then hands it to loadVast; VastPlayer parses and
 * plays it.
 */
package com.appodeal.ads.unified.vast;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.ralrero.iab.vast.tags.Ad;

/**
 * A VAST adapter of a full-screen type.
 * @param <N> the network's params
 */
public abstract class UnifiedVastFullscreenAd<P extends UnifiedFullscreenAdParams,
        C extends UnifiedFullscreenAdCallback, N> extends UnifiedFullscreenAd<P, C, N> {
    private Ad ad;

    public abstract UnifiedVastNetworkParams obtainVastParams(Activity activity, UnifiedFullscreenAdParams adParams,
                                                              Object networkParams, UnifiedFullscreenAdCallback callback);

    public abstract void performVastRequest(Context context, UnifiedFullscreenAdParams adParams,
                                            UnifiedVastNetworkParams vastParams, UnifiedFullscreenAdCallback callback,
                                            String url);

    @Override
    public void load(Activity activity, P adParams, N networkParams, C callback) {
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
    public void loadVast(Context context, P adParams, UnifiedVastNetworkParams vastParams,
                         C callback) {
        ad = VastPlayer.load(vastParams, callback);
    }

    /**
     * Plays the loaded ad.
     */
    @Override
    public void show(Activity activity, C callback) {
        VastPlayer.show(activity, ad, callback);
    }

    @Override
    public void onDestroy() {
        ad = null;
    }
}
