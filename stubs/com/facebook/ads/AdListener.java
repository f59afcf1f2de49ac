/*
 * Stand-in for the Facebook Audience Network SDK: events of any ad.
 */
package com.facebook.ads;

/**
 * Load and click events of an ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
