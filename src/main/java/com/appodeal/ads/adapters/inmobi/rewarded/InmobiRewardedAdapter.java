/*
 * Serves rewarded ads through an InMobi interstitial. load casts the generic arguments to rewarded
 * types, builds an InMobiInterstitial for the placement with a listener that wraps the rewarded
 * callback, applies the shared extras and starts loading. The listener maps load, display, click
 * and dismiss events to the callback, and maps InMobi's rewards-unlocked event to onAdFinished.
 * show depends on the instance stored by load and reports a show failure when it is missing or not
 * ready. onDestroy only drops the reference.
 */
package com.appodeal.ads.adapters.inmobi.rewarded;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InmobiRewardedAdapter extends UnifiedRewarded {
    /**
     * Written by every load and read by show. It is null before the first load and after
     * onDestroy.
     */
    InMobiInterstitial inMobiInterstitial;

    @Override
    public void load(Activity context, UnifiedAdParams networkParams, Object networkAdParams, UnifiedAdCallback callback) throws Exception {
        // The casts assume rewarded params, InmobiAdParams and a rewarded callback. A mismatch
        // throws ClassCastException out of load.
        loadRewardedAd(context, (UnifiedRewardedParams) networkParams, (InmobiNetwork.InmobiAdParams) networkAdParams, (UnifiedRewardedCallback) callback);

    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
        // The callback is narrowed so that a failed show can be reported on the rewarded callback.
        showRewardedAd(activity, (UnifiedRewardedCallback) callback);
    }

    public void loadRewardedAd(Activity activity, UnifiedRewardedParams params, InmobiNetwork.InmobiAdParams adParams, UnifiedRewardedCallback callback) throws Exception {

        // The listener is bound to this request's callback, so the request's results and reward go
        // to it.
        inMobiInterstitial = new InMobiInterstitial(activity, adParams.placementId, new RewardedEventListener(callback));
        // extras is static, so every rewarded and interstitial request sends the same extras.
        inMobiInterstitial.setExtras(InmobiNetwork.InmobiAdParams.extras);
        inMobiInterstitial.load();
    }

    public void showRewardedAd(Activity activity, UnifiedRewardedCallback callback) {
        // The null check comes first, so show before load or after onDestroy reports
        // onAdShowFailed without calling InMobi.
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
            // Only the reference is cleared and no InMobi destroy call is made. A later show fails
            // through onAdShowFailed.
            inMobiInterstitial = null;
        }
    }

    /**
     * Works like the interstitial listener, plus reward handling. The Object-typed overrides cast
     * the ad and forward to the typed handlers.
     */
    static final class RewardedEventListener extends InterstitialAdEventListener {

        private final UnifiedRewardedCallback callback;

        RewardedEventListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        public void onInterstitialLoaded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
            callback.onAdLoaded();
        }

        public void onInterstitialLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The status may be null, so details are printed only when present. Every load failure
            // becomes NoFill.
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
        public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            // The rewards map is ignored. Unlocking a reward only signals that the ad finished,
            // with no amount passed on.
            callback.onAdFinished();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdClosed();
        }

        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            // The cast assumes the reported ad is the InMobiInterstitial this listener was
            // registered with.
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
