/*
 * Bridges ironSource demand-only interstitial events for one instance to the Appodeal interstitial
 * callback. It reads the owning IronSourceInterstitial's loaded and failed flags to tell a first
 * ready event from a later one. On load failure, close and show failure it unsubscribes itself
 * from IronSourceNetwork by instance id and updates the shared interstitial loading state before
 * notifying the callback.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

class InterstitialListener implements ISDemandOnlyInterstitialListener {

    private final IronSourceInterstitial ad;
    private final UnifiedInterstitialCallback callback;

    InterstitialListener(IronSourceInterstitial ad, UnifiedInterstitialCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // A ready event after the ad already loaded or failed means the loaded ad is stale
        if (ad.loaded || ad.failed) {
            // Unsubscribing and clearing the loading flag release the shared interstitial state;
            // only an ad that already loaded is reported as expired, while a failed one stays
            // silent because its failure was already reported.
            IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
            IronSourceNetwork.setInterstitialLoading(false);

            if (ad.loaded) {
                callback.onAdExpired();
            }
        } else {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        // Load failure goes through the separate onInterstitialLoadFailed hook, not
        // setInterstitialLoading(false) as close and show failure do.
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.onInterstitialLoadFailed();

        if (ironSourceError != null) {
            // The raw error is logged and its code translated through mapError; a null error still
            // fails the load, with a null reason.
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
            callback.onAdLoadFailed(IronSourceNetwork.mapError(ironSourceError.getErrorCode()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        // Closing ends this instance's cycle, so the listener is dropped and the flag cleared
        // before onAdClosed runs.
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);

        callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        // A failed show also ends the cycle; the error is logged only when present, but
        // onAdShowFailed fires either way.
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);

        if (ironSourceError != null) {
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
        }
        callback.onAdShowFailed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        callback.onAdClicked();
    }
}
