/*
 * Adapts AdColony's rewarded interstitial to the unified rewarded interface. load casts the
 * generic arguments and starts an AdColony request whose listener gets the callback and this
 * adapter. show plays the stored interstitial only while it exists and has not expired. onDestroy
 * tears it down.
 */
package com.appodeal.ads.adapters.adcolony.rewarded;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network.AdColonyParams;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

public class AdColonyRewarded extends UnifiedRewarded {

    /**
     * Package-visible. This class only reads, destroys and clears it, and show depends on it being
     * set before it is called.
     */
    AdColonyInterstitial interstitial;
    private AdColonyRewardedListener rewardListener;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object adParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        // A wrong argument type throws ClassCastException here, which load passes on to its caller
        // along with any other exception.
        requestInterstitial(activity, (UnifiedRewardedParams) unifiedAdParams, (AdColonyParams) adParams, (UnifiedRewardedCallback) unifiedAdCallback);
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        showInterstitial(activity, (UnifiedRewardedCallback) unifiedFullscreenAdCallback);
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Only detaches the listener if it is the one this adapter made, so a listener set by
            // other code stays attached.
            if (rewardListener == interstitial.getListener()) {
                interstitial.setListener(null);
            }
            interstitial.destroy();
            // Nulling it makes a second onDestroy a no-op.
            interstitial = null;
        }
    }

    public void requestInterstitial(final Activity activity,
                                           UnifiedRewardedParams unifiedRewardedParams,
                                           AdColonyParams adParams,
                                           final UnifiedRewardedCallback callback) throws Exception {
        rewardListener = new AdColonyRewardedListener(callback, this);
        // Set through a static call, so each new request replaces whatever reward listener was
        // registered before.
        AdColony.setRewardListener(rewardListener);
        AdColony.requestInterstitial(adParams.zoneId, rewardListener, adParams.adOptions);
    }

    public void showInterstitial(final Activity activity, final UnifiedRewardedCallback callback) {
        if (interstitial != null && !interstitial.isExpired()) {
            interstitial.show();
        } else {
            // An absent or expired interstitial is reported as a show failure and never throws.
            callback.onAdShowFailed();
        }
    }
}
