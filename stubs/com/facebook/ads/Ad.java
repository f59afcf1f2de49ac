/*
 * Stand-in for the Facebook Audience Network SDK (see standin.StandInAds): any ad.
 */
package com.facebook.ads;

/**
 * An ad of the SDK.
 */
public interface Ad {
    void destroy();
}
