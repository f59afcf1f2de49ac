/*
 * Stand-in for the AdColony SDK's zone.
 */
package com.adcolony.sdk;

/**
 * A zone that ads are requested for.
 */
public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
