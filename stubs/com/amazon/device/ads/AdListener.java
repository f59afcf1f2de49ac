/*
 * Stand-in for the Amazon Mobile Ads SDK's ad listener.
 */
package com.amazon.device.ads;

/**
 * Hears the events of one ad.
 */
public interface AdListener {
    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError error);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
