/*
 * Stand-in for the Vungle SDK's download cache: it keeps no files.
 */
package com.vungle.warren.downloader;

import com.vungle.warren.LruCachePolicy;
import com.vungle.warren.persistence.ConfigDao;

public class DownloadCacheManager implements DownloadRequestQueue {
    public DownloadCacheManager(ConfigDao configDao, DownloadCacheKey key, LruCachePolicy policy, long expiryMillis) {
    }
}
