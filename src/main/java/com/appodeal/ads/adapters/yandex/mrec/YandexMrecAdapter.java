/*
 * Loads a Yandex 300x250 banner as an MREC ad. loadMrec builds an AdView for the activity, sets
 * the block id, size and listener, turns off auto refresh and then requests the ad. No show method
 * is overridden here. The nested MrecEventListener holds the same AdView and hands it to the
 * callback when Yandex reports a load, while onDestroy destroys and clears the view.
 */
package com.appodeal.ads.adapters.yandex.mrec;

import android.app.Activity;

import com.appodeal.ads.adapters.yandex.AbstractYandexListener;
import com.appodeal.ads.adapters.yandex.YandexNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

public class YandexMrecAdapter extends UnifiedMrec {

    private AdView adView;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkData, UnifiedAdCallback callback) throws Exception {
        loadMrec(activity, (UnifiedMrecParams) params, ((YandexNetwork.YandexNetworkData) networkData), (UnifiedMrecCallback) callback);
    }

    public void loadMrec(Activity activity, UnifiedMrecParams params, YandexNetwork.YandexNetworkData networkData, UnifiedMrecCallback callback) throws Exception {
        adView = new AdView(activity);
        adView.setBlockId(networkData.blockId);
        adView.setAdSize(AdSize.BANNER_300x250);
        adView.setAdEventListener(new MrecEventListener(callback, adView));
        // With auto refresh off, the view holds only the ad requested here.
        adView.setAutoRefreshEnabled(false);
        adView.loadAd(networkData.adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Only onAdLoaded is overridden, so other Yandex events go through the handling in
     * AbstractYandexListener.
     */
    static final class MrecEventListener extends AbstractYandexListener<UnifiedMrecCallback> {

        private final AdView adView;

        MrecEventListener(UnifiedMrecCallback unifiedAdCallback, AdView adView) {
            super(unifiedAdCallback);
            this.adView = adView;
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded(adView);
        }
    }
}
