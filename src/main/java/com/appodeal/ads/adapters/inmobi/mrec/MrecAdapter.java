/*
 * Loads an InMobi banner sized as a 300 by 250 medium rectangle and reports it to the unified MREC
 * callback. load casts its generic arguments and delegates to loadAd, which builds the
 * InMobiBanner in a field, sets its size, listener and extras, and starts the request. The
 * listener casts InMobi's Object-typed events to InMobiBanner and routes them through handle
 * methods. A load counts as successful only when the banner has at least one child view. onDestroy
 * releases the banner.
 */
package com.appodeal.ads.adapters.inmobi.mrec;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class MrecAdapter extends UnifiedMrec {

    /**
     * Package-private; set by loadAd and released by onDestroy.
     */
    InMobiBanner banner;

    @Override
    public void load(Activity activity, UnifiedAdParams unifiedAdParams, Object networkParams, UnifiedAdCallback unifiedAdCallback) throws Exception {
        loadAd(activity, (UnifiedMrecParams) unifiedAdParams, (InmobiNetwork.InmobiAdParams) networkParams, (UnifiedMrecCallback) unifiedAdCallback);
    }

    public void loadAd(Activity activityRef, UnifiedMrecParams unifiedMrecParams, InmobiNetwork.InmobiAdParams params, UnifiedMrecCallback callback) throws Exception {
        // Density turns the 300x250 dp size into pixels: at density 2.75, 300 becomes 825, and
        // 687.5 rounds to 688.
        float screenDensity = UnifiedAdUtils.getScreenDensity(activityRef);
        ContextWrapper context = new ContextWrapper(activityRef);
        banner = new InMobiBanner(
                context,
                params.placementId);
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(300 * screenDensity),
                Math.round(250 * screenDensity)));
        // With auto-refresh off, each loadAd call loads the banner once.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new MrecListener(callback));
        // Extras come from a static field on InmobiAdParams, not from the params instance passed
        // in.
        banner.setExtras(InmobiNetwork.InmobiAdParams.extras);
        banner.load();
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    static final class MrecListener extends BannerAdEventListener {
        private final UnifiedMrecCallback callback;

        MrecListener(UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            // A null ad passes through this cast and is then handled as a failure in
            // handleLoadSucceeded.
            handleLoadSucceeded((InMobiBanner) ad, info);
        }


        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            handleLoadFailed((InMobiBanner) ad, status);
        }

        @Override
        public void onAdClicked(Object ad, Map map) {
            handleClicked((InMobiBanner) ad, map);
        }

        public void handleLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
            // A null banner or one with no child views is reported as InvalidAssets rather than as
            // loaded.
            if (inMobiBanner == null || inMobiBanner.getChildCount() == 0) {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
                return;
            }

            callback.onAdLoaded(inMobiBanner);
        }

        public void handleLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status) {
            if (status != null) {
                // Every InMobi failure maps to NoFill; the status only supplies the logged message
                // and code, and only when it is present.
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        /**
         * The click map is ignored; only the click itself is forwarded.
         */
        public void handleClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
