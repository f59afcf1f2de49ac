/*
 * Forwards ironSource demand-only rewarded video events for a single instance id to the Appodeal
 * rewarded callback. A loaded flag, seeded by IronSourceRewarded.load from the SDK availability
 * check, separates the first load result from later ones: once loaded, any further load success or
 * load failure is reported as expiry. Open, close, click, reward and show-failure events pass
 * straight through after the id check.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.text.TextUtils;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

// The listener is shared by all instances, so every event is filtered by instance id
class RewardedListener implements ISDemandOnlyRewardedVideoListener {

    private final String instanceId;
    private final UnifiedRewardedCallback callback;
    /**
     * The only mutable field: it flips to true on the first matching load success and is never
     * reset.
     */
    private boolean loaded;

    RewardedListener(String instanceId, UnifiedRewardedCallback callback, boolean loaded) {
        this.instanceId = instanceId;
        this.callback = callback;
        this.loaded = loaded;
    }

    @Override
    public void onRewardedVideoAdOpened(String id) {
        // TextUtils.equals treats two nulls as equal, so a null instance id matches an event with
        // a null id.
        if (TextUtils.equals(id, instanceId)) {
            callback.onAdShown();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String id) {
        if (TextUtils.equals(id, instanceId)) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String id) {
        if (TextUtils.equals(id, instanceId)) {
            // Example: created with loaded false, the first success sets it and reports
            // onAdLoaded; a second success for the same id then reports onAdExpired.
            if (loaded) {
                callback.onAdExpired();
            } else {
                loaded = true;
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String id, IronSourceError ironSourceError) {
        if (TextUtils.equals(id, instanceId)) {
            // A failure after a completed load marks the ad expired rather than failing a load
            // that already finished.
            if (loaded) {
                callback.onAdExpired();
            } else {
                // Without an error object the load fails with a null reason and nothing is logged.
                if (ironSourceError != null) {
                    callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
                    callback.onAdLoadFailed(IronSourceNetwork.mapError(ironSourceError.getErrorCode()));
                } else {
                    callback.onAdLoadFailed(null);
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String id) {
        if (TextUtils.equals(id, instanceId)) {
            // The reward event maps to onAdFinished and is filtered like the others.
            callback.onAdFinished();
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String id, IronSourceError ironSourceError) {
        if (TextUtils.equals(id, instanceId)) {
            // The error is logged only when present; onAdShowFailed fires either way.
            if (ironSourceError != null) {
                callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
            }
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onRewardedVideoAdClicked(String id) {
        if (TextUtils.equals(id, instanceId)) {
            callback.onAdClicked();
        }
    }

}
