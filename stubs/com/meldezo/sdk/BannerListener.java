/*
 * Stand-in for the MeldeZo ad SDK: events of a {@link BannerView}.
 */
package com.meldezo.sdk;

public interface BannerListener {
    void onBannerLoaded(BannerView bannerView);

    void onBannerFailedToLoad(AdError error);

    void onBannerExpired();

    void onBannerClicked();
}
