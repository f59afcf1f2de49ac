/*
 * Extends ad and declares no members of its own.
 */
package com.appodeal.ads.proto;

import com.ralrero.cOM6.ad;

public interface SettingsOrBuilder extends
        ad {

}
