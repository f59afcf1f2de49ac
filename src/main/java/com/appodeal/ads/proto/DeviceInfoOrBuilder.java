/*
 * Declares an empty interface that extends ad and adds no methods.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

public interface DeviceInfoOrBuilder extends ad {
}
