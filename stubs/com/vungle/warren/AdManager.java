/*
 * Stand-in for the Vungle SDK's ad manager: it holds no ads.
 */
package com.vungle.warren;

import com.vungle.warren.downloader.DownloadManager;
import com.vungle.warren.persistence.ConfigDao;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.utility.AppUtilities;

public class AdManager {
    public AdManager(AppUtilities appUtilities, DatabaseHelper databaseHelper, VungleApiClient apiClient,
                     ConfigDao configDao, DownloadManager downloadManager, Logger logger,
                     PlacementChecker placementChecker, CacheManager cacheManager, AdPolicy adPolicy) {
    }
}
