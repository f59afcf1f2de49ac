/*
 * Base listener that maps StartApp banner events onto an Appodeal view-ad callback. It handles
 * failures and clicks, ignores impressions, and leaves onReceiveAd to subclasses, because each ad
 * type reports a loaded view to its own callback type.
 */
package com.appodeal.ads.adapters.startapp;

import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;

public abstract class StartAppBannerListener<UnifiedAdCallbackType extends UnifiedViewAdCallback>
        implements BannerListener {

    protected final UnifiedAdCallbackType callback;

    public StartAppBannerListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    //region BannerListener

    @Override
    public void onFailedToReceiveAd(View view) {
        // Only a BannerStandard view exposes an error message to log; any other view skips the log
        // but still reports NoFill.
        if (view instanceof BannerStandard) {
            BannerStandard banner = (BannerStandard) view;
            callback.printError(banner.getErrorMessage(), null);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onClick(View view) {
        callback.onAdClicked();
    }

    /**
     * Impressions are not forwarded to the callback.
     */
    @Override
    public void onImpression(View view) {
        // do nothing
    }

    //endregion

}
