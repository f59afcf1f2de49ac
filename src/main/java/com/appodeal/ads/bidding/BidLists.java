/*
 * Keeps four lists of bid objects: precache and ads from the response, all (precache entries
 * followed by ads), and parallel, which a step fills. splitByPrecache rebuilds precache and ads
 * from all using the is_precache flag.
 */
package com.appodeal.ads.bidding;

import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BidLists {
    final List<JSONObject> precache = new ArrayList<>();
    final List<JSONObject> ads = new ArrayList<>();
    final List<JSONObject> parallel = new ArrayList<>();
    final List<JSONObject> all = new ArrayList<>();

    /**
     * A null newList leaves the list untouched; the target lists are final, so they are refilled
     * in place and never reassigned.
     */
    private void replaceContents(List<JSONObject> list, List<JSONObject> newList) {
        if (newList != null) {
            list.clear();
            list.addAll(newList);
        }
    }

    /**
     * A missing key leaves the list empty, and entries that are not objects are logged and
     * skipped.
     */
    private void readBidList(JSONObject jsonObject, List<JSONObject> list, String key) {
        list.clear();
        JSONArray ads = jsonObject.optJSONArray(key);
        if (ads != null) {
            for (int i = 0; i < ads.length(); i++) {
                try {
                    list.add(ads.getJSONObject(i));
                } catch (Exception e) {
                    Log.log(e);
                }
            }
        }
    }

    void setParallelBids(List<JSONObject> parallelBids) {
        replaceContents(parallel, parallelBids);
    }

    /**
     * Order within all is kept, and bids with no is_precache flag go to ads.
     */
    void splitByPrecache() {
        precache.clear();
        ads.clear();
        for (JSONObject bid : all) {
            (bid.optBoolean("is_precache") ? precache : ads).add(bid);
        }
    }

    /**
     * The copy gets new lists holding the same JSONObject instances, so a change to a bid object
     * shows in both.
     */
    BidLists copy() {
        BidLists bundle = new BidLists();
        bundle.setPrecache(precache);
        bundle.setAds(ads);
        bundle.setParallelBids(parallel);
        bundle.replaceContents(bundle.all, all);
        return bundle;
    }

    void setAds(List<JSONObject> newList) {
        replaceContents(ads, newList);
    }

    void setPrecache(List<JSONObject> newList) {
        replaceContents(precache, newList);
    }

    void readJson(JSONObject jsonObject) {
        readBidList(jsonObject, precache, "precache");
        readBidList(jsonObject, ads, "ads");
        all.clear();
        for (JSONObject object : precache) {
            try {
                // The flag is written into the parsed object so that splitByPrecache can sort it
                // back after the steps have filtered all.
                object.put("is_precache", true);
            } catch (JSONException e) {
                Log.log(e);
            }
        }
        all.addAll(precache);
        all.addAll(ads);
    }
}
