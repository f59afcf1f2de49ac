/*
 * Stand-in for the Amazon Mobile Ads SDK's targeting options of a request.
 */
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Options sent with a request.
 */
public class AdTargetingOptions {
    final Map<String, String> advancedOptions = new HashMap<>();

    public AdTargetingOptions setAdvancedOption(String key, String value) {
        advancedOptions.put(key, value);
        return this;
    }
}
