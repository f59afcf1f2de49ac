/*
 * Stand-in for the MeldeZo ad SDK: one loaded full-screen ad of a demand. The SDK's own demand
 * and the bundled adapters of other networks (com.meldezo.adcolony, .applovin) extend it.
 */
package com.meldezo.sdk;

import android.app.Activity;

public abstract class FullScreenAdObject {
    /** Set by the SDK when the demand fills. */
    Demand demand;

    public abstract void show(Activity activity);

    public abstract void destroy();

    public String getDemandSource() {
        return demand.network;
    }

    public double getEcpm() {
        return demand.ecpm;
    }

    public String getAdId() {
        return demand.adId;
    }
}
