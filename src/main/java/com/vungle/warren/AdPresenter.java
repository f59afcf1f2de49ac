/*
 * Declares the calls an ad presenter offers: load takes a placement id, AdConfig and ViewListener
 * and reports through AdLoadCallback a pair of load result and AdContent together with a
 * VungleException, while start takes a Context, placement id, playback and view listeners, a
 * StateManager, a DownloadHandler and a saved Bundle and reports a pair of view result and view
 * event with an exception through AdPresentCallback.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.DownloadHandler;
import com.vungle.warren.ui.ViewListener;
import com.vungle.warren.ui.contract.AdContent;
import com.vungle.warren.ui.contract.PlaybackListener;
import com.vungle.warren.ui.presenter.LoadResults;
import com.vungle.warren.ui.presenter.PresentResult;
import com.vungle.warren.ui.state.StateManager;

public interface AdPresenter {

    void load(String placementId, AdConfig adConfig, ViewListener viewListener, AdLoadCallback loadCallback);

    void start(Context context, String placementId, PlaybackListener adProgressListener,
               StateManager stateManager, ViewListener viewListener,
               DownloadHandler downloadHandler, Bundle savedInstanceState, AdPresentCallback presentCallback);

    void saveState(Bundle bundle);

    void close();

    interface AdPresentCallback {
        void onPresented(Pair<PresentResult.ViewResult, PresentResult.ViewEvent> event, VungleException error);
    }

    interface AdLoadCallback {
        void onLoaded(Pair<LoadResults.LoadResult, AdContent> event, VungleException error);
    }
}
