package com.appodeal.ads.adapters.tapjoy;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Forwards the events of a Tapjoy placement and its video to a full-screen callback: ready content
 * is the load, a completed video the finish.
 */
public class TapjoyAdListener<C extends UnifiedFullscreenAdCallback> implements TJPlacementListener, TJPlacementVideoListener {

    private final C callback;

    public TapjoyAdListener(C callback) {
        this.callback = callback;
    }

    /**
     * Only INVALID_PLACEMENT is blamed on the ad unit. Every other Tapjoy code is reported as an
     * internal error.
     */
    static LoadingError mapError(TJError error) {
        return error.code == TJError.INVALID_PLACEMENT ? LoadingError.IncorrectAdunit : LoadingError.InternalError;
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // The raw message and code are printed first because the mapped error keeps only two
        // outcomes.
        callback.printError(error.message, error.code);
        callback.onAdLoadFailed(mapError(error));
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        callback.onAdLoaded();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        callback.onAdShown();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        callback.onAdClosed();
    }

    @Override
    public void onClick(TJPlacement placement) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        callback.onAdFinished();
    }
}
