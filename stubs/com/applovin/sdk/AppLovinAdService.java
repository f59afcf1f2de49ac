/*
 * Stand-in for the AppLovin SDK's ad service: a load of an ad token answers on the main thread;
 * a token fills with a banner-sized ad, an empty one answers 204 (no ad). No server.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Loads ads by ad token.
 */
public class AppLovinAdService {
    AppLovinAdService() {
    }

    /**
     * This stub makes no request: an empty token gets 204, any other a banner. The AppLovin SDK
     * fetches the ad from its server.
     */
    public void loadNextAdForAdToken(final String adToken, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adToken)) {
                    listener.failedToReceiveAd(204);
                    return;
                }
                listener.adReceived(new AppLovinAd() {
                    @Override
                    public AppLovinAdSize getSize() {
                        return AppLovinAdSize.BANNER;
                    }
                });
            }
        });
    }
}
