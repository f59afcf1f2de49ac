/*
 * Common interface of NetworkConfig and its Builder; it declares nothing beyond ad.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

public interface NetworkConfigOrBuilder extends
        ad {

}
