/*
 * Stand-in for the ad-mediation SDK's helpers of the bid steps.
 */
package com.appodeal.ads;

import com.appodeal.ads.bidding.BidState;

import org.json.JSONObject;

/**
 * Reads bids and hands a loaded bid state to the host.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /**
     * @return the string under the key, or null when the bid has none
     */
    public static String getString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * The bids of the ad type are sorted: the host loads from them.
     */
    public static void onBidStateUpdated(AdType adType, BidState state) {
        Appodeal.onBidStateUpdated(adType, state);
    }
}
