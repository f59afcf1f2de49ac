/*
 * Stand-in for the MeldeZo ad SDK: one demand of a load, read from its request
 * ({"id": "a1", "network": "adcolony", "ecpm": 2.5, ...}). The SDK's own demand ("meldezo", or no
 * network) fills unless the request says "fill": false; AdColony ("zone_id") and AppLovin
 * ("ad_token") go through the adapters bundled with the app, which the SDK finds by name as it would.
 */
package com.meldezo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;

import standin.StandInAds;

final class Demand {
    final JSONObject request;
    final String network;
    final double ecpm;
    final String adId;

    Demand(JSONObject request) {
        this.request = request;
        network = request.optString("network", "meldezo");
        ecpm = request.optDouble("ecpm", 0);
        adId = request.optString("id");
    }

    boolean isOwn() {
        return network.equals("meldezo");
    }

    boolean ownFills() {
        return request.optBoolean("fill", true);
    }

    /**
     * A plain placeholder of the own demand's ad.
     */
    TextView createView(Context context) {
        return StandInAds.placeholder(context, "MeldeZo ad " + adId, Color.rgb(120, 40, 140));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Creates a bundled adapter class by name.
     */
    static Object create(String className, Class<?>[] types, Object... args) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /**
     * Calls a method of a bundled adapter, declared in its class or above, by name.
     */
    static void call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, types);
                method.setAccessible(true);
                method.invoke(target, args);
                return;
            } catch (NoSuchMethodException e) {
                if (type.getSuperclass() == Object.class) {
                    throw e;
                }
            }
        }
    }
}
