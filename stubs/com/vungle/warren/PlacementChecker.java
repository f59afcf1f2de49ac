/*
 * Stand-in for the Vungle SDK's view of its initialization state and placements.
 */
package com.vungle.warren;

import java.util.Collection;

public interface PlacementChecker {
    boolean isInitialized();

    Collection<String> getValidPlacements();
}
