/*
 * Holds bids parsed from a JSON response and rebuilds a filtered view on every load. The
 * constructor parses the lists and registers three steps in a fixed order: ad type filter, network
 * blacklist, then parallel extraction. Load runs them over a fresh copy, re-splits it and reports
 * the result to AdUtils. The getters read that working copy.
 */
package com.appodeal.ads.bidding;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.LoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidBundle extends BidLists implements BidState {
    final List<BidStep> steps = new ArrayList<>();
    private BidLists state;
    private AdType adType;

    public BidBundle(JSONObject jsonObject, AdType adType) {
        readJson(jsonObject);
        JSONArray networkBlacklist = jsonObject.optJSONArray("networks");
        this.adType = adType;
        steps.add(new AdTypeBidStep(adType));
        steps.add(new NetworkBidStep(networkBlacklist));
        steps.add(new ParallelBidStep(adType));
        // Until the first load, the getters return the unfiltered parsed lists.
        state = copy();
    }

    @Override
    public List<JSONObject> getParallelBids() {
        return state.parallel;
    }

    @Override
    public List<JSONObject> getAds() {
        return state.ads;
    }

    @Override
    public List<JSONObject> getPrecache() {
        return state.precache;
    }

    @Override
    public void load(LoadCallback callback) {
        // Copying from the fields parsed in the constructor means each load starts from the
        // original bids, not the previous filtered result.
        state = copy();
        for (BidStep step : steps) {
            step.process(state, state.all, callback);
        }
        // Splitting after the steps means precache and ads only contain bids the steps left in
        // all.
        state.splitByPrecache();
        AdUtils.onBidStateUpdated(adType, this);
    }
}
