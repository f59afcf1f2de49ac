/*
 * Moves bids marked parallel_bidding out of the list and stores the ones with a registered adapter
 * as the state's parallel bids.
 */
package com.appodeal.ads.bidding;

import android.text.TextUtils;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.LoadCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class ParallelBidStep extends BidStep {
    private AdType adType;

    ParallelBidStep(AdType adType) {
        this.adType = adType;
    }

    // Removes parallel-bidding entries from the list and keeps only those whose adapter is known.
    @Override
    public void process(BidLists state, List<JSONObject> bids, LoadCallback callback) {
        AdapterRegistry registry = AdapterRegistry.forAdType(adType);
        List<JSONObject> parallelBids = new ArrayList<JSONObject>();
        Iterator<JSONObject> iterator = bids.iterator();
        while (iterator.hasNext()) {
            JSONObject bid = iterator.next();
            // Null entries and bids without the flag stay in the list.
            if (bid != null && bid.optBoolean("parallel_bidding")) {
                String adapterKey = AdUtils.getString(bid, "status");
                // The status field names the adapter, which is looked up in the registry for this
                // ad type.
                if (!TextUtils.isEmpty(adapterKey) && registry.getAdapter(adapterKey) != null) {
                    parallelBids.add(bid);
                }
                // The bid is removed even when no adapter matches, so unknown parallel bids are
                // dropped. For example, with [A parallel known, B plain, C parallel unknown], the
                // list becomes [B] and parallel becomes [A].
                iterator.remove();
            }
        }
        // The non-null list always replaces the previous parallel bids, even when it is empty.
        state.setParallelBids(parallelBids);
    }
}
