package com.appodeal.ads.adapters.mytarget.mrec;

import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.my.target.ads.MyTargetView;

/**
 * Relays MyTargetView events to the MREC callback; show events are ignored.
 */
class MyTargetMrecListener implements MyTargetView.MyTargetViewListener {

    private final UnifiedMrecCallback callback;

    MyTargetMrecListener(UnifiedMrecCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(MyTargetView myTargetView) {
        // The loaded view itself is the ad object handed to the callback.
        callback.onAdLoaded(myTargetView);
    }

    @Override
    public void onNoAd(String reason, MyTargetView myTargetView) {
        // The reason is only printed; the failure is reported with a null LoadingError.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onShow(MyTargetView myTargetView) {
        // Does nothing
    }

    @Override
    public void onClick(MyTargetView myTargetView) {
        callback.onAdClicked();
    }
}
