/*
 * Stores an MRAID orientation request as an integer code (0 portrait, 1 landscape, 2 none) plus a
 * flag allowing orientation change, and converts that code to and from its string form.
 */
package com.ralrero.iab.mraid.orientation;

import java.util.Arrays;

public final class OrientationProperties {

    public int forceOrientation;
    public boolean allowOrientationChange;

    public OrientationProperties() {
        // Defaults to allowing change with code 2, "none".
        this(true, 2);
    }

    public OrientationProperties(boolean allowOrientationChange, int forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }

    // Unknown values fall back to "none" (2).
    public static int parseOrientation(String forceOrientation) {
        int result = Arrays.asList(new String[]{
                "portrait",
                "landscape",
                "none"
        }).indexOf(forceOrientation);
        // Matching is exact and case-sensitive, so "Landscape" gives -1 and then 2.
        if (result != -1) {
            return result;
        }
        return 2;
    }

    public String toOrientationString() {
        switch (forceOrientation) {
            case 0:
                return "portrait";
            case 1:
                return "landscape";
            case 2:
                return "none";
            // Codes outside 0 to 2 yield "error", which parseOrientation would read back as 2.
            default:
                return "error";
        }
    }
}
