/*
 * Stand-in for the Vungle SDK's playback log listener.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Events of an ad's playback, by placement id.
 */
public interface LogCallback {
    void notifyStart(String placementId);

    void notifyProgress(String placementId, boolean isCta, boolean isCompleted);

    void notifyPause(String placementId);

    void notifyResume(String placementId);

    void notifyFinish(String placementId);

    void notifyClose(String placementId);

    void notifyError(String placementId, VungleException exception);
}
