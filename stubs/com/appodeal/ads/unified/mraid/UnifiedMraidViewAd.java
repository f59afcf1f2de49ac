/*
 * Stand-in for the ad-mediation SDK's MRAID adapter API: what its view bases share. The load
 * fetches the markup unless the params already hold it, then hands it to loadMraid, which renders
 * it in a MraidView.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

/**
 * An MRAID adapter of a view type.
 * @param <N> the network's params
 */
public abstract class UnifiedMraidViewAd<P extends UnifiedViewAdParams, C extends UnifiedViewAdCallback, N>
        extends UnifiedViewAd<P, C, N> implements MraidSource<P, C> {
    private MraidView view;

    /**
     * Hands the rendered view to the callback as the ad type does.
     */
    abstract void handView(C callback, MraidView view, UnifiedMraidNetworkParams mraidParams);

    @Override
    public void load(Activity activity, P adParams, N networkParams, C callback) {
        loadOrRequest(activity, adParams, networkParams, callback);
    }

    /**
     * Renders the markup in a MraidView, which is the loaded ad.
     */
    @Override
    public void loadMraid(Context context, P adParams, UnifiedMraidNetworkParams mraidParams, C callback) {
        view = new MraidView(context, mraidParams, callback);
        handView(callback, view, mraidParams);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
