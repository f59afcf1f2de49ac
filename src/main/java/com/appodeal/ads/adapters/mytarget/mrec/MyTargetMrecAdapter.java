/*
 * Loads a myTarget MREC into a MyTargetView held by the adapter: loadMrec creates and configures
 * the view, attaches a listener that relays results to the MREC callback, and starts loading,
 * while onDestroy releases the view.
 */
package com.appodeal.ads.adapters.mytarget.mrec;

import android.app.Activity;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.my.target.ads.MyTargetView;

public class MyTargetMrecAdapter extends UnifiedMrec {
    private MyTargetView myTargetView;

    @Override
    public void load(Activity activity, UnifiedAdParams params, Object networkParams, UnifiedAdCallback callback) throws Exception {
        loadMrec(activity, (UnifiedMrecParams) params, (MyTargetNetwork.MyTargetAdParams) networkParams, (UnifiedMrecCallback) callback);
    }

    public void loadMrec(Activity activity, UnifiedMrecParams adUnitParams, MyTargetNetwork.MyTargetAdParams networkAdParams, UnifiedMrecCallback callback) throws Exception {
        myTargetView = new MyTargetView(activity);
        // ad size 1 is the MREC format
        myTargetView.init(networkAdParams.slotId, 1, false);
        // Fills the view's custom params from the network params before load() is called.
        networkAdParams.applyCustomParams(myTargetView.getCustomParams());
        // Attached before load() so load results reach the callback.
        myTargetView.setListener(new MyTargetMrecListener(callback));
        myTargetView.load();
    }

    @Override
    public void onDestroy() {
        // Guards against destroy before any load or a second destroy; nulling the field makes
        // repeats no-ops.
        if (myTargetView != null) {
            myTargetView.destroy();
            myTargetView = null;
        }
    }

}
