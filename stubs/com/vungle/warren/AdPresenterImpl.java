/*
 * Stand-in for the Vungle SDK's ad presenter: it loads and presents nothing.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Bundle;

import com.vungle.warren.tasks.JobScheduler;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.ui.DownloadHandler;
import com.vungle.warren.ui.ViewListener;
import com.vungle.warren.ui.contract.PlaybackListener;
import com.vungle.warren.ui.state.StateManager;

public class AdPresenterImpl implements AdPresenter {
    public AdPresenterImpl(AdManager adManager, PlacementChecker placementChecker, DatabaseHelper databaseHelper,
                           VungleApiClient apiClient, JobScheduler jobScheduler, Logger logger) {
    }

    @Override
    public void load(String placementId, AdConfig adConfig, ViewListener viewListener, AdLoadCallback loadCallback) {
    }

    @Override
    public void start(Context context, String placementId, PlaybackListener adProgressListener,
                      StateManager stateManager, ViewListener viewListener,
                      DownloadHandler downloadHandler, Bundle savedInstanceState, AdPresentCallback presentCallback) {
    }

    @Override
    public void saveState(Bundle bundle) {
    }

    @Override
    public void close() {
    }
}
