/*
 * Turns Unity banner view events into calls on the mediation banner callback. A loaded banner is
 * reported together with its width and height, a load error becomes InternalError or NoFill,
 * clicks are forwarded, and leaving the application is ignored.
 */
package com.appodeal.ads.adapters.unityads.banner;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

class UnityBannerListener implements BannerView.IListener {

    private final UnifiedBannerCallback callback;

    UnityBannerListener(UnifiedBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        // If reading the size or calling onAdLoaded throws, the stack trace is printed and the
        // load is reported as an internal error, so the throwable does not go back into the SDK.
        try {
            UnityBannerSize size = bannerView.getSize();
            callback.onAdLoaded(bannerView, size.getWidth(), size.getHeight());
        } catch (Throwable t) {
            t.printStackTrace();
            callback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        if (errorInfo != null) {
            // The SDK's message and code are logged before being mapped.
            callback.printError(errorInfo.errorMessage, errorInfo.errorCode);
            // UNKNOWN, WEBVIEW_ERROR and NATIVE_ERROR are reported as InternalError, and NO_FILL
            // as NoFill.
            switch (errorInfo.errorCode) {
                case UNKNOWN:
                case WEBVIEW_ERROR:
                case NATIVE_ERROR: {
                    callback.onAdLoadFailed(LoadingError.InternalError);
                    break;
                }
                case NO_FILL: {
                    callback.onAdLoadFailed(LoadingError.NoFill);
                    break;
                }
            }
        } else {
            // With no error info at all, the failure is reported as no fill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
        callback.onAdClicked();
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {}
}
