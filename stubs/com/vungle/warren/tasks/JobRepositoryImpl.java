/*
 * Stand-in for the Vungle SDK's job repository: it holds no jobs.
 */
package com.vungle.warren.tasks;

import com.vungle.warren.AdManager;
import com.vungle.warren.PlacementChecker;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.api.ApiTokenProvider;
import com.vungle.warren.persistence.AdDao;
import com.vungle.warren.persistence.DatabaseHelper;

public class JobRepositoryImpl implements JobRepository {
    public JobRepositoryImpl(DatabaseHelper databaseHelper, AdDao adDao, VungleApiClient apiClient,
                             ApiTokenProvider tokenProvider, JobConfigs.ReconfigureHook reconfigureHook,
                             AdManager adManager, PlacementChecker placementChecker) {
    }
}
