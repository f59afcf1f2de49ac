/*
 * Fans out AdColony's single global reward callback to every registered ad listener whose zone
 * matches the reward. The first getInstance call creates the shared router and installs it with
 * AdColony, so any register call made through getInstance also turns on reward delivery.
 */
package com.meldezo.adcolony;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.ArrayList;
import java.util.List;

class AdColonyRewardRouter implements AdColonyRewardListener {
    private static volatile AdColonyRewardRouter instance;
    private final List<AdColonyAdListener> listeners = new ArrayList<>();

    static AdColonyRewardRouter getInstance() {
        // Double-checked locking on the volatile field ensures the router is created, and
        // installed as the reward listener, only once.
        if (AdColonyRewardRouter.instance == null) {
            synchronized (AdColonyRewardRouter.class) {
                if (AdColonyRewardRouter.instance == null) {
                    AdColonyRewardRouter.instance = new AdColonyRewardRouter();
                    AdColony.setRewardListener(AdColonyRewardRouter.instance);
                }

            }
        }
        return AdColonyRewardRouter.instance;
    }

    void register(AdColonyAdListener adColonyAdListener) {
        listeners.add(adColonyAdListener);
    }

    void unregister(AdColonyAdListener adColonyAdListener) {
        listeners.remove(adColonyAdListener);
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        for (AdColonyAdListener adColonyAdListener : listeners) {
            // A null reward goes to every listener. Otherwise the zone IDs must match, so a reward
            // for one zone reaches only that zone's listeners.
            if (adColonyReward == null || TextUtils.equals(adColonyReward.getZoneID(), adColonyAdListener.getZoneId())) {
                adColonyAdListener.onReward(adColonyReward);
            }
        }
    }
}
