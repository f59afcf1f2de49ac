package com.appodeal.ads.placement;

/**
 * Whether the server's placements may be used: not for a child-directed app.
 */
public class PlacementRestrictions {
    /**
     * The flag is volatile, so a change on one thread is seen by the next read on any other.
     */
    private static volatile boolean restricted;

    public static boolean isRestricted() {
        return restricted;
    }

    public static void setRestricted(boolean restricted) {
        PlacementRestrictions.restricted = restricted;
    }
}
