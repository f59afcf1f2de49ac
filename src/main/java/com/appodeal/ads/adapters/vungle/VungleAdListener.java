package com.appodeal.ads.adapters.vungle;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Forwards the load and play events of one placement to a full-screen callback.
 */
public class VungleAdListener<C extends UnifiedFullscreenAdCallback> implements LoadAdCallback, PlayAdCallback {

    private final C callback;
    private final String placementId;

    public VungleAdListener(C callback, String placementId) {
        this.callback = callback;
        this.placementId = placementId;
    }

    /**
     * Only PLACEMENT_NOT_FOUND is blamed on the ad unit. Every other Vungle code is internal.
     */
    static LoadingError mapError(VungleException exception) {
        return exception.getExceptionCode() == VungleException.PLACEMENT_NOT_FOUND
                ? LoadingError.IncorrectAdunit : LoadingError.InternalError;
    }

    @Override
    public void onAdLoad(String id) {
        callback.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String id, VungleException exception) {
        // The placement is prefixed so the printed error says which one failed.
        callback.printError(placementId + ": " + exception.getMessage(), exception.getExceptionCode());
        callback.onAdLoadFailed(mapError(exception));
    }

    @Override
    public void onAdStart(String id) {
        callback.onAdShown();
    }

    /**
     * A click is reported with the end of the play, then a completed play as finished, then the
     * close.
     */
    @Override
    public void onAdEnd(String id, boolean completed, boolean clicked) {
        // onAdClosed always follows, even when neither flag is set, so every play that ends gets
        // exactly one close.
        if (clicked) {
            callback.onAdClicked();
        }
        if (completed) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void onAdPlayFailed(String id, VungleException exception) {
        callback.printError(placementId + ": " + exception.getMessage(), exception.getExceptionCode());
        // A failed play is a show failure, not a load failure. No close is sent after it.
        callback.onAdShowFailed();
    }
}
