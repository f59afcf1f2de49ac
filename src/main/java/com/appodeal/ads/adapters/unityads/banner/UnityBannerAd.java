/*
 * Loads a Unity Ads banner for the mediation layer and reports impressions and failed shows to the
 * network's show counters. load casts the generic params and callback and passes them to loadAd,
 * which builds a BannerView and gives it a listener that forwards results to the callback. The
 * application context captured in loadAd is shared with onImpression and onError, so neither
 * reports anything before a load has started. onDestroy releases the view.
 */
package com.appodeal.ads.adapters.unityads.banner;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityAdapter;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBannerAd extends UnifiedBanner implements UnityAdapter {

    /**
     * Kept so onDestroy can destroy it; null before loadAd and after onDestroy.
     */
    private BannerView banner;
    /**
     * Set in loadAd; while it is null, onImpression and onError skip their tracking.
     */
    private Context context;

    /**
     * Makes trackShow run once per ad, and stops onError from counting a failed show after an
     * impression was counted.
     */
    private boolean impressionTracked = false;

    @Override
    public void load(Activity activity,
                     UnifiedAdParams adParams,
                     Object networkParams,
                     UnifiedAdCallback callback) throws Exception {
        // A ClassCastException is thrown if other param or callback types arrive; the declared
        // Exception lets it propagate to the caller.
        loadAd(
                activity,
                (UnifiedBannerParams) adParams,
                (UnityadsNetwork.UnityadsParams) networkParams,
                (UnifiedBannerCallback) callback);
    }

    public void loadAd(Activity activity,
                       UnifiedBannerParams adParams,
                       UnityadsNetwork.UnityadsParams params,
                       UnifiedBannerCallback callback) throws Exception {
        context = activity.getApplicationContext();

        // A 728x90 leaderboard is requested when the params ask for one on this activity;
        // otherwise a 320x50 banner.
        UnityBannerSize unitySize = adParams.needLeaderBoard(activity) ?
                new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);

        banner = new BannerView(activity, params.placementId, unitySize);
        // The listener is attached before load so the load result reaches the callback.
        banner.setListener(new UnityBannerListener(callback));
        banner.load();
    }

    @Override
    public void onImpression() {
        super.onImpression();
        // For example, with two onImpression calls the first sets the flag and tracks one show,
        // and the second does nothing.
        if (!impressionTracked && context != null) {
            impressionTracked = true;
            UnityadsNetwork.trackShow(context, 1);
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        if (!impressionTracked && context != null) {
            UnityadsNetwork.trackShowFailed(context, 1);
        }
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            // Clearing the field makes a second onDestroy do nothing.
            banner = null;
        }
    }

    @Override
    public String getZoneId() {
        return "";
    }
}
