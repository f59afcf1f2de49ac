/*
 * Stand-in for the Vungle SDK's static entry point. It serves no real ads: a load of a named
 * placement fills at once and keeps that placement playable until it is played once; a play reports
 * start and a completed end. It needs no init, so it counts as initialized.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Loads and plays full-screen ads by placement id.
 */
public final class Vungle {
    /** Placements that have been loaded; the ones holding an unplayed ad are in {@link #ready}. */
    private static final Set<String> placements = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();

    private Vungle() {
    }

    /**
     * Always true here, while the SDK is initialized only after Vungle.init succeeds.
     */
    public static boolean isInitialized() {
        return true;
    }

    public static synchronized Collection<String> getValidPlacements() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(placements));
    }

    /** Asks the server for new settings: the stand-in has none to fetch. */
    public static void reConfigure() {
    }

    public static synchronized boolean canPlayAd(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Fills a named placement; a null or empty placement id fails.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (placementId == null || placementId.isEmpty()) {
            callback.onAdLoadFailed(placementId, new VungleException(VungleException.PLACEMENT_NOT_FOUND, "no placement id"));
            return;
        }
        synchronized (Vungle.class) {
            placements.add(placementId);
            ready.add(placementId);
        }
        // Calls back at once on the caller's thread, while the SDK loads asynchronously.
        callback.onAdLoad(placementId);
    }

    /**
     * Plays the loaded ad of the placement once: start, then a completed end without a click.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        boolean loaded;
        synchronized (Vungle.class) {
            loaded = ready.remove(placementId);
        }
        if (!loaded) {
            callback.onAdPlayFailed(placementId, new VungleException("no ad loaded for " + placementId));
            return;
        }
        // Nothing is shown here: start and a completed end are reported at once.
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
