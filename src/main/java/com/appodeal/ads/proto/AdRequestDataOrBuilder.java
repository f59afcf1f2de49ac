package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

/**
 * Read-only view of AdRequestData, with no members beyond those it inherits.
 */
public interface AdRequestDataOrBuilder extends
    ad {

}
