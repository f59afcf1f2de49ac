/*
 * Loads and shows InMobi interstitial ads through Appodeal's unified video interface. load and
 * show hand off to loadAd and showAd. loadAd creates the interstitial with its listener and the
 * shared extras, then starts the request. showAd plays the ad only once the SDK reports it ready.
 * The nested listener turns each SDK event (load result, display, display failure, click and
 * dismissal) into the matching callback call.
 */
package com.appodeal.ads.adapters.inmobi.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class VideoAdapter extends UnifiedVideo<InmobiNetwork.InmobiAdParams> {
    /**
     * Created by loadAd and read by showAd; a showAd without an earlier load reports a show
     * failure.
     */
    InMobiInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedVideoParams unifiedAdParams, @NonNull InmobiNetwork.InmobiAdParams adParams, @NonNull UnifiedVideoCallback unifiedVideoCallback) throws Exception {
        loadAd(activity, unifiedAdParams, adParams, unifiedVideoCallback);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback unifiedVideoCallback) {
        showAd(activity, unifiedVideoCallback);
    }

    public void loadAd(@NonNull Activity activity,
                       @NonNull UnifiedVideoParams adTypeParams,
                       @NonNull InmobiNetwork.InmobiAdParams serviceParams,
                       @NonNull UnifiedVideoCallback videoCallback) throws Exception {
        // The listener is bound to the load-time callback, so display, click and close events go
        // there rather than to the callback passed to showAd.
        interstitial = new InMobiInterstitial(activity, serviceParams.placementId, new VideoListener(videoCallback));
        interstitial.setExtras(InmobiNetwork.InmobiAdParams.extras);
        interstitial.load();
    }

    public void showAd(@NonNull Activity activity, @NonNull UnifiedVideoCallback videoCallback) {
        // Covers a show with no prior load as well as one where the SDK does not yet report the ad
        // ready.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            videoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // Dropping the reference makes a later showAd report a show failure.
            interstitial = null;
        }
    }

    final static class VideoListener extends InterstitialAdEventListener {

        private final UnifiedVideoCallback callback;

        VideoListener(UnifiedVideoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad, @NonNull AdMetaInfo info) {
            handleLoaded(ad, info);
        }

        /**
         * Unlike the banner listener, no content check is made here; any SDK success counts as
         * loaded.
         */
        public void handleLoaded(InMobiInterstitial ad, AdMetaInfo info) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, @NonNull InMobiAdRequestStatus status) {
            handleLoadFailed(ad, status);
        }

        public void handleLoadFailed(InMobiInterstitial ad, @NonNull InMobiAdRequestStatus status) {
            // As with banners, the status is logged when present and every load failure is
            // reported as NoFill.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad, @NonNull AdMetaInfo info) {
            callback.onAdShown();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            callback.onAdShowFailed();
        }

        @Override
        public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> params) {
            handleClick(ad, params);
        }

        public void handleClick(InMobiInterstitial ad, Map<Object, Object> params) {
            callback.onAdClicked();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            callback.onAdClosed();
        }
    }
}
