package com.meldezo.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;

/**
 * An AppLovin full-screen ad (interstitial or rewarded): shown in AppLovin's dialog, whose events
 * go to the load's listener.
 */
final class AppLovinInterstitial extends AppLovinFullScreenAd {

    AppLovinInterstitial(String adToken, AppLovinSdk sdk, FullScreenAdListener listener) {
        super(adToken, sdk, listener);
    }

    @Override
    public void show(Activity activity) {
        // ad is null until a load succeeds; showing then fails at once through the listener.
        if (ad == null) {
            listener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
            return;
        }
        // A new dialog for each show, bound to this activity; one adListener gets display, click
        // and video events.
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog(sdk, activity);
        dialog.setAdDisplayListener(adListener);
        dialog.setAdClickListener(adListener);
        dialog.setAdVideoPlaybackListener(adListener);
        dialog.showAndRender(ad);
    }
}
