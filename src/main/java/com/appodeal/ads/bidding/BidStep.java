/*
 * One stage of the bid pipeline; process may edit the bid list and write results into state.
 */
package com.appodeal.ads.bidding;

import com.appodeal.ads.LoadCallback;

import java.util.List;

import org.json.JSONObject;

public abstract class BidStep {
    public abstract void process(BidLists state, List<JSONObject> bids, LoadCallback callback);
}
