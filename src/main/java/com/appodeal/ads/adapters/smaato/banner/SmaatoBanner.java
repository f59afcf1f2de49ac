/*
 * Loads a Smaato banner and forwards its events to the Appodeal banner callback. The banner size
 * depends on whether the host asks for a leaderboard. load creates the BannerView and attaches a
 * listener that carries the chosen height. The view is kept in a field so that onDestroy can
 * release it, which means load must run before there is anything to destroy.
 */
package com.appodeal.ads.adapters.smaato.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.adapters.smaato.SmaatoViewAdListener;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBanner extends UnifiedBanner<SmaatoNetwork.SmaatoNetworkParams> {

    BannerView bannerView;

    @Override
    public void load(Activity activity, UnifiedBannerParams adParams, SmaatoNetwork.SmaatoNetworkParams params, UnifiedBannerCallback callback) throws Exception {

        // A leaderboard request gives 728x90 and any other request gives 320x50, so the listener
        // receives a height of 90 or 50.
        BannerAdSize size = adParams.needLeaderBoard(activity)
                ? BannerAdSize.LEADERBOARD_728x90
                : BannerAdSize.XX_LARGE_320x50;

        bannerView = new BannerView(activity);
        // The listener takes its height from the same size passed to loadAd, so the height
        // reported on load matches the size that was requested.
        bannerView.setEventListener(new SmaatoBannerListener(callback, size.adDimension.getHeight()));

        // With auto reload disabled, the view shows only the ad from this loadAd call, and a
        // further ad needs another load.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);

        // All three mediation values are set only when a network name is present; a null or empty
        // name skips every setter.
        if (!TextUtils.isEmpty(params.mediationNetworkName)) {
            bannerView.setMediationNetworkName(params.mediationNetworkName);
            bannerView.setMediationNetworkSDKVersion(Appodeal.getVersion());
            bannerView.setMediationAdapterVersion(params.mediationAdapterVersion);
        }

        bannerView.loadAd(params.adSpaceId, size);
    }

    static final class SmaatoBannerListener extends SmaatoViewAdListener<UnifiedBannerCallback> {

        private final int height;

        SmaatoBannerListener(UnifiedBannerCallback callback, int height) {
            super(callback);
            this.height = height;
        }

        @Override
        public void onAdLoaded(BannerView bannerView) {
            // The width is passed as -1, and the height is the value fixed at load, for example 50
            // for 320x50.
            callback.onAdLoaded(bannerView, -1, height);
        }
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run before load, or a second time, without touching a
        // missing view.
        if (bannerView != null) {
            bannerView.destroy();
            // The listener is cleared after destroy, so later view events no longer reach the
            // callback it holds.
            bannerView.setEventListener(null);
            bannerView = null;
        }
    }
}
