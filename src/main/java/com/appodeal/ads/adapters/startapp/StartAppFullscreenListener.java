/*
 * One object serves as the load, display and video listener for a StartApp fullscreen ad. Each SDK
 * event becomes exactly one call on the Appodeal fullscreen callback: receive becomes loaded,
 * failure becomes NoFill, displayed becomes shown, hidden becomes closed, not displayed becomes
 * show failed, and video completion becomes finished.
 */
package com.appodeal.ads.adapters.startapp;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.VideoListener;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppFullscreenListener<UnifiedAdCallbackType extends UnifiedFullscreenAdCallback>
        implements VideoListener, AdDisplayListener, AdEventListener {

    private final UnifiedAdCallbackType callback;

    public StartAppFullscreenListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    //region AdEventListener

    @Override
    public void onReceiveAd(Ad ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A null ad skips logging the error, but the load failure is still reported as NoFill.
        if (ad != null) {
            callback.printError(ad.getErrorMessage(), null);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    //endregion

    //region AdDisplayListener

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adHidden(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        callback.onAdShowFailed();
    }

    //endregion

    //region VideoListener

    @Override
    public void onVideoCompleted() {
        // Only the video listener reports completion, so onAdFinished comes from here alone.
        callback.onAdFinished();
    }

    //endregion
}
