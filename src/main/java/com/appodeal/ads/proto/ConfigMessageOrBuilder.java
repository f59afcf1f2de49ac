/*
 * Type implemented by ConfigMessage and its Builder, extending ad with no added members.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

public interface ConfigMessageOrBuilder extends
        ad {

}
