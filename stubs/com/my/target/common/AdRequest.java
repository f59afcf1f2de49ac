/*
 * Stand-in for the myTarget SDK's ad request: no server; a slot id above zero fills, any other
 * answers "no ad". The answer comes later on the main thread, as a network answer would.
 */
package com.my.target.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a load of one slot.
 */
public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Runs onFill or onNoAd on the main thread.
     */
    public static void answer(int slotId, final Runnable onFill, final Runnable onNoAd) {
        new Handler(Looper.getMainLooper()).post(slotId > 0 ? onFill : onNoAd);
    }
}
