/*
 * Loads and shows an ironSource demand-only rewarded video for one instance id. load checks
 * whether the SDK already has the video, installs a RewardedListener seeded with that result, then
 * reports loaded at once or asks the SDK to load. show plays the video only while the SDK still
 * reports it available.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceRewarded extends UnifiedRewarded<IronSourceNetwork.RequestParams> {

    private String instanceId;

    @Override
    public void load(Activity activity, UnifiedRewardedParams adParams, IronSourceNetwork.RequestParams data, UnifiedRewardedCallback callback) throws Exception {
        instanceId = data.instanceId;

        // Checked before the listener is built so that a later load success for an already
        // available video counts as expiry, not a second load.
        boolean loaded = IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId);

        RewardedListener listener = new RewardedListener(instanceId, callback, loaded);
        // Each load call sets the listener again, so the listener from the most recent load is the
        // one installed.
        IronSource.setISDemandOnlyRewardedVideoListener(listener);

        if (loaded) {
            callback.onAdLoaded();
        } else {
            IronSource.loadISDemandOnlyRewardedVideo(instanceId);
        }
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            IronSource.showISDemandOnlyRewardedVideo(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {

    }
}
