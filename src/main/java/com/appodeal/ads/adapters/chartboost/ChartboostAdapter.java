package com.appodeal.ads.adapters.chartboost;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.chartboost.sdk.CBImpressionError;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one Chartboost delegate: it hands every SDK event on to each registered callback.
 */
public class ChartboostAdapter implements ChartboostDelegate {

    /**
     * There is one instance per process, created by getInstance on first use.
     */
    private static ChartboostAdapter instance;

    /**
     * A copy-on-write set lets callbacks be added or removed while an event is being dispatched,
     * since each loop walks a snapshot. Adding a callback twice keeps it once.
     */
    private final Set<UnifiedFullscreenAdCallback> callbacks = new CopyOnWriteArraySet<>();

    private ChartboostAdapter() {
    }

    /**
     * @return the delegate, set on the SDK when first asked for
     */
    public static synchronized ChartboostAdapter getInstance() {
        if (instance == null) {
            instance = new ChartboostAdapter();
            // The delegate is set inside the synchronized null check, so the SDK is given it only
            // once.
            Chartboost.setDelegate(instance);
        }
        return instance;
    }

    public void addCallback(UnifiedFullscreenAdCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(UnifiedFullscreenAdCallback callback) {
        callbacks.remove(callback);
    }

    static LoadingError mapError(CBImpressionError error) {
        // Only NO_AD_FOUND counts as no fill. Every other error, and null, is an internal error.
        return error == CBImpressionError.NO_AD_FOUND ? LoadingError.NoFill : LoadingError.InternalError;
    }

    @Override
    public void didCacheAd(String location) {
        // Every registered callback gets every event, whatever its location.
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void didFailToLoadAd(String location, CBImpressionError error) {
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            // Each callback logs the error before it hears of the failure.
            callback.printError(location, error);
            callback.onAdLoadFailed(mapError(error));
        }
    }

    @Override
    public void didDisplayAd(String location) {
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            callback.onAdShown();
        }
    }

    @Override
    public void didClickAd(String location) {
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            callback.onAdClicked();
        }
    }

    @Override
    public void didCompleteRewardedVideo(String location) {
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            callback.onAdFinished();
        }
    }

    @Override
    public void didDismissAd(String location) {
        for (UnifiedFullscreenAdCallback callback : callbacks) {
            callback.onAdClosed();
        }
    }
}
