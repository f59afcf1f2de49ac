package com.appodeal.ads;

import android.os.Looper;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: a fresh mediation host per test, and waiting for its work across threads. */
public final class AdTestHost {
    private AdTestHost() {
    }

    /** Forgets the ads of earlier tests; units (null: the asset's) are the ad units to load. */
    public static void reset(JSONObject units) {
        Appodeal.adUnits = units;
        Appodeal.controllers.clear();
    }

    /** Runs the main looper until the condition holds, for two seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail();
    }
}
