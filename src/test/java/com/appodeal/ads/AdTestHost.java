package com.appodeal.ads;

import com.appodeal.ads.adapters.UnifiedCallbackRecorder;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/** Test helper: a fresh mediation host per test, and waiting for its work across threads. */
public final class AdTestHost {
    private AdTestHost() {
    }

    /** Forgets the ads of earlier tests; units (null: the asset's) are the ad units to load. */
    public static void reset(JSONObject units) {
        Appodeal.adUnits = units;
        Appodeal.controllers.clear();
    }

    /** Clicks the view of the latest dialog (a full-screen ad) whose text is text. */
    public static void clickInAd(String text) {
        UnifiedCallbackRecorder.clickInAd(text);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        UnifiedCallbackRecorder.await(condition);
    }
}
