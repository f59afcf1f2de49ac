/*
 * Stand-in for the Smaato SDK's banner reload intervals.
 */
package com.smaato.sdk.banner.ad;

/**
 * How often a banner loads a new ad by itself.
 */
public enum AutoReloadInterval {
    /**
     * Only DISABLED here; the Smaato SDK also has timed intervals.
     */
    DISABLED
}
