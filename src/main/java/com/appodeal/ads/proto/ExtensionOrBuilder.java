package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

/**
 * Read-only view for Extension and its builder.
 */
public interface ExtensionOrBuilder extends
        ad {

}
