/*
 * Stand-in for the ad-mediation SDK's VAST adapter API: what a VAST ad needs.
 */
package com.appodeal.ads.unified.vast;

import com.appodeal.ads.RestrictedData;

/**
 * The VAST document (or the URL to fetch it from) of a VAST ad.
 */
public class UnifiedVastNetworkParams {
    /**
     * The VAST XML; null until fetched.
     */
    public String vastXml;
    /**
     * Where the document is fetched from when vastXml is null.
     */
    public String url;
    public RestrictedData restrictedData;
}
