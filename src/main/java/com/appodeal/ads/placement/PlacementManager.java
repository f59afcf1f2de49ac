/*
 * Resolves named ad placements from two static maps: one filled in code, which takes precedence,
 * and one built from server JSON by loadPlacements. getPlacement checks the custom map, then the
 * server map, then falls back to a "default" entry in either map or a lazily built empty default
 * placement. updateListeners re-resolves registered listeners still on a default placement, so it
 * is meant to run after placements load. trimShowFrequency separately prunes stored per-placement
 * show times older than 30 days.
 */
package com.appodeal.ads.placement;

import android.content.Context;
import android.content.SharedPreferences;

import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.PrefsManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacementManager {

    public static final Map<String, Placement> customPlacements = new TreeMap<String, Placement>();
    public static final Map<String, Placement> serverPlacements = new TreeMap<String, Placement>();
    private static Placement defaultPlacement;
    private static ArrayList<PlacementListener> listeners = new ArrayList<PlacementListener>(AdType.values().length);

    public static Placement getDefaultPlacement() {
        return getPlacement("default");
    }

    private static void ensureDefaultPlacement() {
        if (defaultPlacement == null) {
            defaultPlacement = new Placement(-1, "default", new JSONObject());
        }
    }

    public static void updateListeners() {
        for (PlacementListener listener : listeners) {
            String placementName = listener.getPlacementName();
            // Only listeners that have a name and hold null or the built-in default are
            // re-resolved; ones already on a real placement keep it.
            if (placementName != null && isDefaultPlacement(listener.getPlacement())) {
                listener.setPlacement(getPlacement(placementName));
            }
        }
    }

    public static Placement getPlacement(String name) {
        if (customPlacements.containsKey(name)) {
            return customPlacements.get(name);

        } else if (serverPlacements.containsKey(name)) {
            return serverPlacements.get(name);

        } else {
            // Each missing name other than "default" is logged before falling back.
            if (!name.equals("default")) {
                Log.log("Placement", "Get", String.format("'%s' not found, using default placement", name));
            }
            // A "default" defined in code wins over a server one, matching the lookup order above.
            if (customPlacements.containsKey("default")) {
                return customPlacements.get("default");
            }
            if (serverPlacements.containsKey("default")) {
                return serverPlacements.get("default");
            }
            // Built once with id -1 and empty settings, so isDefaultPlacement compares against the
            // same instance.
            ensureDefaultPlacement();
            return defaultPlacement;
        }
    }

    public static void trimShowFrequency(Context context) {
        SharedPreferences prefs = PrefsManager.getInstance(context, "placements_freq").getPreferences();
        // Keep only show times (in minutes) from the last 30 days
        long recentMinutes = System.currentTimeMillis() / 1000 / 60 - 43200;

        for (String name : prefs.getAll().keySet()) {
            try {
                // A value that is not a string or not a JSON array of numbers throws, is logged,
                // and leaves that entry unchanged.
                JSONArray history = new JSONArray(prefs.getString(name, ""));
                JSONArray newHistory = new JSONArray();
                for (int i = 0; i < history.length(); i++) {
                    long m = history.getLong(i);
                    if (m > recentMinutes) {
                        newHistory.put(m);
                    }
                }
                // Every entry is rewritten even if nothing was dropped; apply saves
                // asynchronously.
                prefs.edit().putString(name, newHistory.toString()).apply();

            } catch (Exception e) {
                Log.log(e);
            }
        }
    }

    public static void addListener(PlacementListener listener) {
        listeners.add(listener);
    }

    public static void loadPlacements(JSONArray serverData) throws Throwable {
        if (serverData == null) {
            return;
        }
        for (int i = 0; i < serverData.length(); i++) {
            // An entry missing id, name or settings throws out of the method, leaving entries
            // before it already stored.
            JSONObject data = serverData.getJSONObject(i);

            int id = data.getInt("id");
            String name = data.getString("name");
            JSONObject settings = data.getJSONObject("settings");

            // An existing placement is kept and updated in place, so listeners holding it see new
            // settings; the id is used only when creating.
            Placement placement = serverPlacements.get(name);
            if (placement == null) {
                placement = new Placement(id, name, settings);
            } else {
                placement.updateSettings(settings);
            }
            serverPlacements.put(name, placement);
        }
    }

    public static boolean hasLoadedPlacements() {
        // False when nothing has loaded or PlacementRestrictions reports a restriction.
        return !serverPlacements.isEmpty() && !PlacementRestrictions.isRestricted();
    }

    public static boolean isDefaultPlacement(Placement placement) {
        // defaultPlacement stays null until getPlacement first falls back to it, so before then
        // only a null placement counts as default.
        return placement == null || placement.equals(defaultPlacement);
    }

    public interface PlacementListener {
        String getPlacementName();

        Placement getPlacement();

        void setPlacement(Placement placement);
    }
}
