/*
 * Loads one 320x50 InMobi banner through Appodeal's unified banner interface and turns the SDK's
 * listener events into callback calls. load hands off to loadAd, which builds the banner view from
 * the placement id and the shared extras, then starts the request. The nested listener reports
 * success, failure or clicks to the callback given at load time. The banner stays in a field
 * between loadAd and onDestroy, which releases it.
 */
package com.appodeal.ads.adapters.inmobi.banner;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class BannerAdapter extends UnifiedBanner<InmobiNetwork.InmobiAdParams> {
    /**
     * Set by loadAd and cleared by onDestroy; it is null before the first load and after
     * destruction.
     */
    InMobiBanner banner;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedBannerParams unifiedAdParams, @NonNull InmobiNetwork.InmobiAdParams adParams, @NonNull UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        loadAd(activity, unifiedAdParams, adParams, unifiedBannerCallback);
    }

    public void loadAd(@NonNull Activity activity,
                       @NonNull UnifiedBannerParams adTypeParams,
                       @NonNull InmobiNetwork.InmobiAdParams serviceParams,
                       @NonNull UnifiedBannerCallback bannerCallback) throws Exception {
        ContextWrapper context = new ContextWrapper(activity);
        banner = new InMobiBanner(context, serviceParams.placementId);
        // The size is 320x50 density-independent pixels converted to physical pixels; at density
        // 2.0 this gives 640x100.
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(320 * UnifiedAdUtils.getScreenDensity(context)),
                Math.round(50 * UnifiedAdUtils.getScreenDensity(context))
        ));
        // The SDK's own refresh is turned off, so a new banner only comes from another loadAd
        // call.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new BannerListener(bannerCallback));
        // Extras come from a static field, so every adapter instance sends the same values.
        banner.setExtras(InmobiNetwork.InmobiAdParams.extras);
        banner.load();
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            // Nulling the field after destroying makes a second onDestroy call a no-op.
            banner.destroy();
            banner = null;
        }
    }

    final static class BannerListener extends BannerAdEventListener {

        private final UnifiedBannerCallback callback;

        BannerListener(UnifiedBannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner ad, @NonNull AdMetaInfo info) {
            handleLoaded(ad, info);
        }

        public void handleLoaded(InMobiBanner ad, AdMetaInfo info) {
            // A banner with no child views has nothing to show, so it fails with InvalidAssets
            // rather than NoFill.
            if (ad == null || ad.getChildCount() == 0) {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
            } else {
                // Reports the logical 320x50 size, not the pixel size used for the layout params.
                callback.onAdLoaded(ad, 320, 50);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiBanner ad, @NonNull InMobiAdRequestStatus status) {
            handleLoadFailed(ad, status);
        }

        public void handleLoadFailed(InMobiBanner ad, @NonNull InMobiAdRequestStatus status) {
            // Status details are only logged; every load failure reaches the callback as NoFill,
            // whatever the status code.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
            handleClick(ad, params);
        }

        public void handleClick(InMobiBanner ad, Map<Object, Object> params) {
            callback.onAdClicked();
        }
    }
}
