/*
 * Stand-in for the ad-mediation SDK's ad manager: here only its bid filter.
 */
package com.appodeal.ads.manager;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUtils;
import com.appodeal.ads.AdapterRegistry;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the SDK's shared services.
 */
public final class AdManager {
    private static final AdManager instance = new AdManager();
    private final BidFilter bidFilter = new BidFilter();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public BidFilter getBidFilter() {
        return bidFilter;
    }

    /**
     * Keeps the bids that can be served as the ad type: those of a network with an adapter for it.
     */
    public static final class BidFilter {
        public void filter(List<JSONObject> bids, AdType adType) {
            AdapterRegistry registry = AdapterRegistry.forAdType(adType);
            Iterator<JSONObject> iterator = bids.iterator();
            while (iterator.hasNext()) {
                if (registry.getAdapter(AdUtils.getString(iterator.next(), "status")) == null) {
                    iterator.remove();
                }
            }
        }
    }
}
