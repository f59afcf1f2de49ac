/*
 * Stand-in for the Ogury (Presage) SDK: events of an interstitial.
 */
package io.presage.interstitial;

/**
 * Events of a {@link PresageInterstitial}.
 */
public interface PresageInterstitialCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    /**
     * @param code what failed; 4: the loaded ad expired
     */
    void onAdError(int code);
}
