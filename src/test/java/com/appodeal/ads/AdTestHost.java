package com.appodeal.ads;

import org.json.JSONObject;

/** Test helper: a fresh mediation host per test. */
public final class AdTestHost {
    private AdTestHost() {
    }

    /** Forgets the ads of earlier tests; units (null: the asset's) are the ad units to load. */
    public static void reset(JSONObject units) {
        Appodeal.adUnits = units;
        // Cleared so that controllers of earlier tests cannot hand out their ads.
        Appodeal.controllers.clear();
    }
}
