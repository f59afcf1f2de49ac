package com.appodeal.ads.bidding;

import com.appodeal.ads.AdType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BidBundleTest {

    private static BidBundle load(String networks) throws Exception {
        // Precache holds slot 1. Ads holds slot 2 for mytarget, slot 3 for an unknown network, and
        // the parallel slots 4 for mytarget and 5 for the unknown network.
        BidBundle bundle = new BidBundle(new JSONObject("{\"precache\": [{\"status\": \"mytarget\", \"slot_id\": 1}],"
                + " \"ads\": [{\"status\": \"mytarget\", \"slot_id\": 2}, {\"status\": \"nonesuch\", \"slot_id\": 3},"
                + " {\"status\": \"mytarget\", \"slot_id\": 4, \"parallel_bidding\": true},"
                + " {\"status\": \"nonesuch\", \"slot_id\": 5, \"parallel_bidding\": true}], \"networks\": " + networks + "}"),
                AdType.Banner);
        bundle.load(null);
        return bundle;
    }

    private static int slot(List<JSONObject> bids) {
        // Exactly one bid is expected in each list.
        assertEquals(1, bids.size());
        return bids.get(0).optInt("slot_id");
    }

    @Test
    public void keepsServableBidsMovesKnownParallelOnesTagsPrecacheAndDropsBlacklisted() throws Exception {
        BidBundle bundle = load("[]");
        // The precache bid must come back tagged with is_precache.
        assertEquals(1, slot(bundle.getPrecache()));
        assertTrue(bundle.getPrecache().get(0).optBoolean("is_precache"));
        // Unknown networks are dropped: slot 3 from ads and slot 5 from the parallel bids.
        assertEquals(2, slot(bundle.getAds()));
        assertEquals(4, slot(bundle.getParallelBids()));

        // Listing mytarget in "networks" must remove its bids from all three lists.
        bundle = load("[\"mytarget\"]");
        assertTrue(bundle.getPrecache().isEmpty() && bundle.getAds().isEmpty() && bundle.getParallelBids().isEmpty());
    }
}
