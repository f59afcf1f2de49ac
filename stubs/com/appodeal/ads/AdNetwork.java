/*
 * Stand-in for the ad-mediation SDK's network contract: each network's glue class (XxxNetwork in
 * its adapter package) extends this and is registered in AdapterRegistry.
 */
package com.appodeal.ads;

import android.app.Activity;

import com.appodeal.ads.unified.UnifiedAd;

import org.json.JSONObject;

/**
 * One ad network: its name in the ad units ("status"), the ad types it serves, its adapters and
 * how it reads its ids from an ad unit.
 */
public abstract class AdNetwork {
    private final String name;
    private final AdType[] adTypes;

    /**
     * @param name the network's name as the ad units give it under "status"
     * @param adTypes the ad types it has adapters for
     */
    protected AdNetwork(String name, AdType... adTypes) {
        this.name = name;
        this.adTypes = adTypes;
    }

    public String getName() {
        return name;
    }

    AdType[] getAdTypes() {
        return adTypes;
    }

    /**
     * @return a new adapter for the ad type, one of those given to the constructor
     */
    public abstract UnifiedAd createAdapter(AdType adType);

    /**
     * @param adUnit the ad unit as the settings give it, with the network's ids
     * @return the params that the adapter's load takes
     */
    public abstract Object buildParams(AdType adType, JSONObject adUnit, RestrictedData restrictedData) throws Exception;

    /**
     * Readies the network's SDK for a load of the ad unit, before its params are built; most
     * networks need nothing.
     */
    public void initialize(Activity activity, JSONObject adUnit) throws Exception {
    }
}
