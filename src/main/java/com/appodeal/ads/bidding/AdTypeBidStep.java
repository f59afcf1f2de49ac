/*
 * Passes the bid list to the shared AdManager bid filter for this step's ad type; the state and
 * callback arguments are not used.
 */
package com.appodeal.ads.bidding;

import com.appodeal.ads.AdType;
import com.appodeal.ads.manager.AdManager;
import com.appodeal.ads.LoadCallback;

import java.util.List;

import org.json.JSONObject;

class AdTypeBidStep extends BidStep {
    private final AdType adType;

    AdTypeBidStep(AdType adType) {
        this.adType = adType;
    }

    @Override
    public void process(BidLists state, List<JSONObject> bids, LoadCallback callback) {
        AdManager.getInstance().getBidFilter().filter(bids, adType);
    }
}
