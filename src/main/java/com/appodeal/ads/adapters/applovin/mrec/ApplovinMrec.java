/*
 * Loads an AppLovin MREC view for a zone and reports it to the unified MREC callback. load sizes
 * the view in pixels from the MREC dimensions and the screen density, attaches one listener for
 * both load and click events, and starts the request. The view is kept in a field so that
 * onDestroy can destroy it.
 */
package com.appodeal.ads.adapters.applovin.mrec;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.adapters.applovin.ApplovinCallbackListener;
import com.appodeal.ads.adapters.applovin.ApplovinNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

public class ApplovinMrec extends UnifiedMrec<ApplovinNetwork.ApplovinNetworkParams> {

    private AppLovinAdView adView;

    @Override
    public void load(Activity activity,
                     UnifiedMrecParams unifiedAdParams,
                     ApplovinNetwork.ApplovinNetworkParams applovinAdParams,
                     UnifiedMrecCallback unifiedMrecCallback) throws Exception {
        // The MREC width and height are multiplied by the screen density and rounded to whole
        // pixels. For a width of 300 at density 1.5, that gives 450 px. The view is centred
        // horizontally within a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round(AppLovinAdSize.MREC.getWidth() * UnifiedAdUtils.getScreenDensity(activity)),
                Math.round(AppLovinAdSize.MREC.getHeight() * UnifiedAdUtils.getScreenDensity(activity)),
                Gravity.CENTER_HORIZONTAL);
        adView = new AppLovinAdView(applovinAdParams.sdk, AppLovinAdSize.MREC, applovinAdParams.zoneId, activity);
        // One listener serves both load and click events. Its base class takes the callback
        // through the constructor.
        ApplovinMrecListener listener = new ApplovinMrecListener(unifiedMrecCallback, adView);
        adView.setLayoutParams(params);
        adView.setAdLoadListener(listener);
        adView.setAdClickListener(listener);
        // With auto-destroy off, the view is only destroyed when onDestroy calls destroy on it.
        adView.setAutoDestroy(false);
        adView.loadNextAd();
    }

    @Override
    public void onDestroy() {
        // The guard covers onDestroy running before load or a second time, and nulling the field
        // prevents a second destroy.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Builds on ApplovinCallbackListener, which holds the callback passed to super. The only path
     * added here is load success.
     */
    static final class ApplovinMrecListener extends ApplovinCallbackListener<UnifiedMrecCallback> {
        private final AppLovinAdView adView;

        ApplovinMrecListener(UnifiedMrecCallback unifiedMrecCallback, AppLovinAdView adView) {
            super(unifiedMrecCallback);
            this.adView = adView;
        }

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            // The received AppLovinAd is not passed on. The callback gets the ad view that loaded
            // it.
            callback.onAdLoaded(adView);
        }
    }
}
