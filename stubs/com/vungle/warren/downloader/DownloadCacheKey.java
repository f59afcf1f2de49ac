/*
 * Stand-in for the Vungle SDK's download cache key.
 */
package com.vungle.warren.downloader;

import com.vungle.warren.persistence.ConfigDao;

public class DownloadCacheKey {
    public DownloadCacheKey(ConfigDao configDao, String name) {
    }
}
