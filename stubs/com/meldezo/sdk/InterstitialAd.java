/*
 * Stand-in for the MeldeZo ad SDK: an interstitial (or skippable video) load.
 */
package com.meldezo.sdk;

public class InterstitialAd extends FullScreenAd {
    public InterstitialAd() {
        super(false);
    }
}
