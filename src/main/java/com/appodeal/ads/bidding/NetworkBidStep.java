package com.appodeal.ads.bidding;

import com.appodeal.ads.AdUtils;
import com.appodeal.ads.LoadCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drops the bids of the networks that the bundle's "networks" array names.
 */
class NetworkBidStep extends BidStep {
    private final Set<String> networkBlacklist = new HashSet<>();

    NetworkBidStep(JSONArray networkBlacklist) {
        // A null array drops no networks.
        if (networkBlacklist != null) {
            for (int i = 0; i < networkBlacklist.length(); i++) {
                this.networkBlacklist.add(networkBlacklist.optString(i));
            }
        }
    }

    @Override
    public void process(BidLists state, List<JSONObject> bids, LoadCallback callback) {
        // Bids are removed through the iterator so the list can shrink while it is walked. The
        // list must be mutable.
        Iterator<JSONObject> iterator = bids.iterator();
        while (iterator.hasNext()) {
            // The bid's "status" holds its network name and must match a listed name exactly, case
            // included.
            if (networkBlacklist.contains(AdUtils.getString(iterator.next(), "status"))) {
                iterator.remove();
            }
        }
    }
}
