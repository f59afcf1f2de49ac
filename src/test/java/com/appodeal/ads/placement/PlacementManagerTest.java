package com.appodeal.ads.placement;

import android.content.SharedPreferences;

import com.appodeal.ads.PrefsManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PlacementManagerTest {

    @Before
    public void setUp() {
        // Both maps are static and outlive a test, so each test starts with no custom or server
        // placements.
        PlacementManager.customPlacements.clear();
        PlacementManager.serverPlacements.clear();
    }

    @Test
    public void resolvesByNameWithDefaultFallbacksAndUpdatesServerPlacementsInPlace() throws Throwable {
        // With nothing loaded, a lookup still returns a placement, with id -1.
        assertEquals(-1, PlacementManager.getPlacement("start").getId());
        PlacementManager.loadPlacements(new JSONArray("[{\"id\": 5, \"name\": \"default\", \"settings\": {}},"
                + " {\"id\": 6, \"name\": \"start\", \"settings\": {\"v\": 1}}]"));
        Placement start = PlacementManager.getPlacement("start");
        assertEquals(6, start.getId());
        // A name the server did not send falls back to its "default" placement, id 5.
        assertEquals(5, PlacementManager.getPlacement("editor").getId());

        Placement custom = new Placement(7, "default", new JSONObject());
        // A custom placement under "default" takes the fallback over from the server's default.
        PlacementManager.customPlacements.put("default", custom);
        assertSame(custom, PlacementManager.getPlacement("editor"));

        // Reloading a known name updates the held object's settings rather than replacing it, so
        // earlier references see v=2.
        PlacementManager.loadPlacements(new JSONArray("[{\"id\": 8, \"name\": \"start\", \"settings\": {\"v\": 2}}]"));
        assertSame(start, PlacementManager.getPlacement("start"));
        assertEquals(2, start.getSettings().optInt("v"));
    }

    @Test
    public void trimsShowHistoryOlderThan30Days() throws Exception {
        // Minutes since the epoch, the unit the show history stores.
        long now = System.currentTimeMillis() / 60000;
        SharedPreferences prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication(), "placements_freq")
                .getPreferences();
        // 30 days is 43200 minutes, so now - 43300 is dropped and now - 10 stays.
        prefs.edit().putString("start", new JSONArray().put(now - 43300).put(now - 10).toString()).commit();
        PlacementManager.trimShowFrequency(RuntimeEnvironment.getApplication());
        assertEquals(new JSONArray().put(now - 10).toString(), prefs.getString("start", null));
    }
}
