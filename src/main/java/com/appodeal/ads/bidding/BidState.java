/*
 * Gives read access to the three lists from the latest load, and load recomputes them.
 */
package com.appodeal.ads.bidding;

import com.appodeal.ads.LoadCallback;

import java.util.List;

import org.json.JSONObject;

public interface BidState {
    List<JSONObject> getParallelBids();

    List<JSONObject> getAds();

    List<JSONObject> getPrecache();

    void load(LoadCallback callback);
}
