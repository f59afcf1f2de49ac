package com.appodeal.ads;

import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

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

    /** Clicks the view of the latest dialog (a full-screen ad) whose text is text. */
    public static void clickInAd(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail();
    }
}
