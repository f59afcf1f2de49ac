package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

/**
 * Read-only view for Config and its builder.
 */
public interface ConfigOrBuilder extends
        ad {

}
