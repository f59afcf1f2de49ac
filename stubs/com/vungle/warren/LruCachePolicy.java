/*
 * Stand-in for the Vungle SDK's least-recently-used cache policy: it evicts nothing.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.ConfigDao;

public class LruCachePolicy {
    public LruCachePolicy(ConfigDao configDao, Logger logger, float share) {
    }
}
