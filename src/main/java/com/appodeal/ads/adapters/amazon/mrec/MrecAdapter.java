/*
 * Loads an Amazon 300x250 ad layout and reports it through the unified MREC callback. load casts
 * the generic arguments and delegates to loadAd. loadAd creates the layout, attaches an
 * MrecAdListener that holds the layout and callback, and gives the layout wrap-content frame
 * layout params. It then requests an ad for the configured slot id. onDestroy destroys the layout
 * and clears the field.
 */
package com.appodeal.ads.adapters.amazon.mrec;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

public class MrecAdapter extends UnifiedMrec {

    private AdLayout adLayout;

    @Override
    public void load(Activity activity, UnifiedAdParams adParams, Object params, UnifiedAdCallback callback) throws Exception {
        loadAd(activity, (UnifiedMrecParams) adParams, (AmazonAdsNetwork.AmazonNetworkParams) params, (UnifiedMrecCallback) callback);
    }

    public void loadAd(Activity activity, UnifiedMrecParams params,
                       AmazonAdsNetwork.AmazonNetworkParams amazonParams, UnifiedMrecCallback callback) throws Exception {
        // The size is fixed at 300x250 whatever the screen size.
        adLayout = new AdLayout(activity, AdSize.SIZE_300x250);
        MrecAdListener adListener = new MrecAdListener(adLayout, callback);
        // The listener is attached before loadAd so that load results can reach the callback.
        adLayout.setListener(adListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content params let the 300x250 layout keep its own size when it is placed in a
        // FrameLayout.
        adLayout.setLayoutParams(lp);
        adLayout.loadAd(amazonParams.slotId);
    }

    @Override
    public void onDestroy() {
        // The null check makes onDestroy a no-op before any load or when it is called a second
        // time.
        if (adLayout != null) {
            adLayout.destroy();
            adLayout = null;
        }
    }
}
