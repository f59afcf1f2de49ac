/*
 * Stand-in for the ad-mediation SDK's adapter helpers.
 */
package com.appodeal.ads.unified;

import android.content.Context;

import com.appodeal.ads.utils.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Screen measures, a fire-and-forget GET and JSON reading for adapters.
 */
public final class UnifiedAdUtils {
    private UnifiedAdUtils() {
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenHeightInDp(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / getScreenDensity(context);
    }

    /**
     * Sends a GET to the URL on a worker thread and ignores the answer (tracking pings).
     */
    public static void sendGetRequest(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }, "UnifiedAdUtils").start();
    }

    /**
     * @return the string under the key, or null when it is absent or JSON null
     */
    public static String getStringOrNullFromJson(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
