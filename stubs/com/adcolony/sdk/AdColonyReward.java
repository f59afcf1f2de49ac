/*
 * Stand-in for the AdColony SDK's reward of a watched ad.
 */
package com.adcolony.sdk;

/**
 * The reward of one play of a zone's ad.
 */
public class AdColonyReward {
    private final String zoneId;
    private final boolean success;

    AdColonyReward(String zoneId, boolean success) {
        this.zoneId = zoneId;
        this.success = success;
    }

    public boolean success() {
        return success;
    }

    public String getZoneID() {
        return zoneId;
    }
}
