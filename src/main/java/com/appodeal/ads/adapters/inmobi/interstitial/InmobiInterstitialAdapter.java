/*
 * Connects the mediation framework's interstitial contract to an InMobi interstitial. load casts
 * the generic arguments to their interstitial types, builds an InMobiInterstitial for the
 * placement with a listener that wraps the callback, applies the shared extras and starts loading.
 * The listener turns InMobi load, display, click and dismiss events into calls on that callback.
 * show depends on the instance that load stored, and reports a show failure when there is none or
 * it is not ready. onDestroy only drops that reference.
 */
package com.appodeal.ads.adapters.inmobi.interstitial;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InmobiInterstitialAdapter extends UnifiedInterstitial {
    /**
     * Written by every load and read by show. A second load replaces the earlier instance. It is
     * null before the first load and after onDestroy.
     */
    InMobiInterstitial inMobiInterstitial;

    @Override
    public void load(Activity context, UnifiedAdParams networkParams, Object networkAdParams, UnifiedAdCallback callback) throws Exception {
        // The casts assume the framework passes interstitial params, InmobiAdParams and an
        // interstitial callback. Any mismatch throws ClassCastException out of load.
        loadInterstitialAd(context, (UnifiedInterstitialParams) networkParams, (InmobiNetwork.InmobiAdParams) networkAdParams, (UnifiedInterstitialCallback) callback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // The callback is narrowed so that a failed show can be reported on the interstitial
        // callback.
        showInterstitialAd(activity, (UnifiedInterstitialCallback) callback);
    }


    public void loadInterstitialAd(Activity activity, UnifiedInterstitialParams params, InmobiNetwork.InmobiAdParams adParams, UnifiedInterstitialCallback callback) throws Exception {

        // Each load gets its own listener holding the callback passed with that request, so its
        // outcome is reported to that callback.
        inMobiInterstitial = new InMobiInterstitial(activity, adParams.placementId, new InterstitialEventListener(callback));

        // extras is a static field of InmobiAdParams, so every request made by every adapter
        // instance sends the same extras.
        inMobiInterstitial.setExtras(InmobiNetwork.InmobiAdParams.extras);
        // The outcome is not returned here; it arrives later through the listener's
        // onAdLoadSucceeded or onAdLoadFailed.
        inMobiInterstitial.load();
    }

    public void showInterstitialAd(Activity activity, UnifiedInterstitialCallback callback) {
        // The null check comes first, so show before any load or after onDestroy reports
        // onAdShowFailed without touching InMobi.
        if(inMobiInterstitial != null && inMobiInterstitial.isReady()) {

            inMobiInterstitial.show();
        }
        else{
            callback.onAdShowFailed();
        }

    }

    @Override
    public void onDestroy() {
        if (inMobiInterstitial != null) {
            // Only the reference is cleared and no InMobi destroy call is made. A later show then
            // falls through to onAdShowFailed.
            inMobiInterstitial = null;
        }
    }

    /**
     * Translates InMobi interstitial events into framework callback calls. The Object-typed
     * overrides at the end are the load and click entry points; they cast the ad and forward to
     * the typed handlers.
     */
    static final class InterstitialEventListener extends InterstitialAdEventListener {
        private final UnifiedInterstitialCallback callback;

        InterstitialEventListener(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        public void onInterstitialLoaded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
            callback.onAdLoaded();
        }

        public void onInterstitialLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The status can be null, so the message and code are printed only when it is present.
            // Either way, the framework always receives NoFill.
            if(inMobiAdRequestStatus != null) {
                callback.printError(inMobiAdRequestStatus.getMessage(), inMobiAdRequestStatus.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
            callback.onAdShown();

        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdShowFailed();
        }

        public void onInterstitialClicked(InMobiInterstitial inMobiInterstitial, Map<Object,Object> map) {
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdClosed();
        }

        /**
         * The cast assumes the reported ad is the InMobiInterstitial this listener was registered
         * with.
         */
        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            onInterstitialLoaded((InMobiInterstitial) ad, info);
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus inMobiAdRequestStatus) {
            onInterstitialLoadFailed((InMobiInterstitial) ad, inMobiAdRequestStatus);
        }
        @Override
        public void onAdClicked(Object ad, Map map) {
            onInterstitialClicked((InMobiInterstitial) ad, map);
        }

    }

}
