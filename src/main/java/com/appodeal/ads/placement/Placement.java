package com.appodeal.ads.placement;

import org.json.JSONObject;

/**
 * A named place in the app where ads show, with the settings the server gives it.
 */
public class Placement {
    private final int id;
    private final String name;
    private JSONObject settings;

    Placement(int id, String name, JSONObject settings) {
        this.id = id;
        this.name = name;
        this.settings = settings;
    }

    public int getId() {
        return id;
    }

    public JSONObject getSettings() {
        return settings;
    }

    /**
     * Only the settings change; id and name stay. getSettings returns the new object from the next
     * read.
     */
    void updateSettings(JSONObject settings) {
        this.settings = settings;
    }
}
