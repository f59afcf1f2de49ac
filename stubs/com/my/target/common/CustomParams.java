/*
 * Stand-in for the myTarget SDK's custom request params.
 */
package com.my.target.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value pairs sent with an ad request.
 */
public class CustomParams {
    private final Map<String, String> params = new HashMap<>();

    /**
     * This stub only stores the pairs and nothing reads them back, whereas myTarget sends them
     * with its ad requests.
     */
    public void setCustomParam(String key, String value) {
        params.put(key, value);
    }
}
