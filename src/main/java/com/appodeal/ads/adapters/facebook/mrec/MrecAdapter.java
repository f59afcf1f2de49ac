/*
 * Loads a Facebook Audience Network 300x250 rectangle ad for the unified MREC API. load builds an
 * AdView from the placement id and starts loading it with a listener that turns SDK events into
 * calls on the unified callback. The listener is an inner class because it hands the adapter's own
 * AdView back on success. onDestroy destroys that view and clears the field.
 */
package com.appodeal.ads.adapters.facebook.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.adapters.facebook.FacebookNetwork.FacebookAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MrecAdapter extends UnifiedMrec<FacebookAdParams> {
    private AdView mrecView;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedMrecParams adTypeParams, @NonNull FacebookAdParams params, @NonNull UnifiedMrecCallback callback) throws Exception {
        mrecView = new AdView(activity, params.placementId, AdSize.RECTANGLE_HEIGHT_250);
        mrecView.loadAd(mrecView.buildLoadAdConfig()
                .withAdListener(new MrecListener(callback))
                .build());
    }

    @Override
    public void onDestroy() {
        if (mrecView != null) {
            mrecView.destroy();
            // Clearing the field makes a second onDestroy call a no-op.
            mrecView = null;
        }
    }

    private final class MrecListener implements AdListener {
        private final UnifiedMrecCallback callback;

        MrecListener(@NonNull UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(@Nullable Ad ad, @Nullable AdError adError) {
            // Both arguments may be null, so each is checked before use.
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            // Failure is reported even when adError is null; the mapping is left to
            // FacebookNetwork.mapError.
            callback.onAdLoadFailed(FacebookNetwork.mapError(adError));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Passes the adapter's AdView, which holds the loaded ad, rather than the Ad argument.
            callback.onAdLoaded(mrecView);
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
