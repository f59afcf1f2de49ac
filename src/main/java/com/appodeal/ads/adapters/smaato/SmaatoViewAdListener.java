package com.appodeal.ads.adapters.smaato;

import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.AdLoadError;

/**
 * Shared failure and click handling for Smaato view ads; subclasses supply onAdLoaded.
 */
public abstract class SmaatoViewAdListener<UnifiedAdCallbackType extends UnifiedViewAdCallback>
        implements BannerView.EventListener {

    /**
     * Subclasses use this callback in their own onAdLoaded.
     */
    protected final UnifiedAdCallbackType callback;

    protected SmaatoViewAdListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, AdLoadError error) {
        callback.printError("Smaato load failed", error);
        callback.onAdLoadFailed(SmaatoNetwork.mapError(error));
    }

    @Override
    public void onAdClicked(BannerView bannerView) {
        callback.onAdClicked();
    }
}
