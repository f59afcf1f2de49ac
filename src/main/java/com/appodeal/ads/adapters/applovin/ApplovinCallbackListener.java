package com.appodeal.ads.adapters.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

/**
 * Shared failure and click handling for AppLovin view ads; subclasses supply adReceived.
 */
public abstract class ApplovinCallbackListener<UnifiedAdCallbackType extends UnifiedViewAdCallback>
        implements AppLovinAdLoadListener, AppLovinAdClickListener {

    protected final UnifiedAdCallbackType callback;

    protected ApplovinCallbackListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        callback.printError("AppLovin load failed", errorCode);
        // Through ApplovinNetwork.mapError, code 204 becomes no fill and every other code an
        // internal error.
        callback.onAdLoadFailed(ApplovinNetwork.mapError(errorCode));
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        callback.onAdClicked();
    }
}
