package com.dratevan.base.activities;

import com.dratevan.base.cache.PageCacheProto;
import com.dratevan.base.config.SpiceService;

/**
 * The Interface ActivityCallbacks.
 */
public interface ActivityCallbacks {
    /**
     * Gets the cache index.
     *
     * @return the cache index
     */
    PageCacheProto.CacheIndex getCacheIndex();

    /**
     * Gets the filter chain.
     *
     * @return the filter chain
     */
    SpiceService getFilterChain();

    /**
     * Updates the progress.
     *
     * @param value the new progress
     */
    void updateProgress(int value);
}
