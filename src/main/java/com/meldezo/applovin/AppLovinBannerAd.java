/*
 * Loads an AppLovin banner for an ad token and renders it into a BannerView. load first gives the
 * view a destroy callback, then asks the ad service for the next ad through an
 * ApplovinBannerListener. renderAd posts to the main thread, where it builds the AppLovin ad view
 * inside the banner and reports the banner loaded.
 */
package com.meldezo.applovin;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

class AppLovinBannerAd {
    private AppLovinAdView adView;
    private String adToken;
    private BannerListener listener;
    private AppLovinSdk sdk;
    private BannerView bannerView;
    /**
     * Handed to the BannerView in load. Clearing bannerView here makes any renderAd still queued
     * skip its work.
     */
    private Runnable destroyRunnable = new Runnable() {
        public void run() {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            bannerView = null;
        }
    };

    AppLovinBannerAd(BannerView bannerView, final String adToken, AppLovinSdk sdk, final BannerListener listener) {
        this.bannerView = bannerView;
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    void load() {
        // Set before the request, so a destroy during loading already clears bannerView.
        bannerView.setDestroyRunnable(destroyRunnable);
        sdk.getAdService().loadNextAdForAdToken(adToken, new ApplovinBannerListener(this, listener));
    }

    void renderAd(final AppLovinAd ad, final AppLovinAdClickListener clickListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Null once the destroy runnable has run, so an ad that arrives late is not
                // attached.
                if (bannerView != null) {
                    // The height of 50 goes with the BANNER ad size created next.
                    bannerView.setBannerHeight(50);
                    adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, bannerView.getContext());
                    adView.setAdClickListener(clickListener);
                    adView.renderAd(ad);
                    // The ad view fills the banner in both dimensions.
                    bannerView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    listener.onBannerLoaded(bannerView);
                }
            }
        });
    }
}
