/*
 * Stand-in for the Ogury (Presage) SDK (see standin.StandInAds): which ad to load.
 */
package io.presage.common;

/**
 * The asset key of the ad to load.
 */
public class AdConfig {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
