/*
 * Forwards ironSource demand-only interstitial events to the Appodeal video callback. It reads
 * IronSourceVideo's loaded and failed flags to tell the first ready event from a stale one. On
 * load failure, close or show failure it unsubscribes by instance id and updates the shared
 * interstitial loading state before notifying the callback, while open and click events pass
 * straight through.
 */
package com.appodeal.ads.adapters.ironsource.video;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

class VideoListener implements ISDemandOnlyInterstitialListener {

    private final IronSourceVideo ad;
    private final UnifiedVideoCallback callback;

    VideoListener(IronSourceVideo ad, UnifiedVideoCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // A ready event after the ad already loaded or failed means the loaded ad is stale
        if (ad.loaded || ad.failed) {
            // Example: if onLoaded already ran, a second ready event unsubscribes, clears loading
            // and reports onAdExpired; if onError ran, it only unsubscribes and clears loading.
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
        // Uses the onInterstitialLoadFailed hook instead of clearing the flag directly, as close
        // and show failure do.
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.onInterstitialLoadFailed();

        // A null error still fails the load, with a null reason and no log line.
        if (ironSourceError != null) {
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
        // Released first so the shared state is already reset when onAdClosed runs.
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);

        callback.onAdClosed();
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        IronSourceNetwork.unsubscribeInterstitialListener(instanceId);
        IronSourceNetwork.setInterstitialLoading(false);

        if (ironSourceError != null) {
            callback.printError(ironSourceError.getErrorMessage(), ironSourceError.getErrorCode());
        }
        // Fires even when the SDK gives no error object.
        callback.onAdShowFailed();
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        callback.onAdClicked();
    }
}
