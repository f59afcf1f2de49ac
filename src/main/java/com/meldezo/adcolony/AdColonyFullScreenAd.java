/*
 * Loads and shows one AdColony full-screen ad from a JSON config. loadFromJson reads the zone and
 * builds the listener that will store the filled interstitial through setInterstitial. It
 * registers that listener with the reward router when rewards are wanted, then requests the ad.
 * show works only after that fill, and destroy undoes the registration and releases the
 * interstitial.
 */
package com.meldezo.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColonyInterstitial;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;

import org.json.JSONException;
import org.json.JSONObject;

final class AdColonyFullScreenAd extends FullScreenAdObject {
    private FullScreenAdListener fullScreenListener;
    private boolean registerForRewards;
    private AdColonyInterstitial interstitial;
    private AdColonyAdListener adListener;

    AdColonyFullScreenAd(FullScreenAdListener fullScreenListener, boolean registerForRewards) {
        this.fullScreenListener = fullScreenListener;
        this.registerForRewards = registerForRewards;
    }

    void loadFromJson(JSONObject jsonObject) {
        try {
            String zoneId = jsonObject.getString("zone_id");
            // A missing key throws JSONException from getString, which is handled below. An empty
            // value fails here instead, so no request goes out.
            if (TextUtils.isEmpty(zoneId)) {
                fullScreenListener.onFullScreenAdFailedToLoad(AdError.InternalError);
                return;
            }
            assert zoneId != null;
            adListener = new AdColonyAdListener(zoneId, this, fullScreenListener);
            // Registered before the request, so rewards for this zone can reach the listener.
            if (registerForRewards) {
                AdColonyRewardRouter.getInstance().register(adListener);
            }
            AdColonyAdapter.requestInterstitial(zoneId, adListener);
        } catch (JSONException e) {
            fullScreenListener.onFullScreenAdFailedToLoad(AdError.InternalError);
        }
    }

    @Override
    public void show(Activity activity) {
        // Null until a fill arrives, for example when show is called before loading finishes.
        if (interstitial == null) {
            fullScreenListener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
        } else if (interstitial.isExpired()) {
            fullScreenListener.onFullScreenAdExpired();
        } else {
            interstitial.show();
        }
    }

    @Override
    public void destroy() {
        // Unregistered also when no interstitial filled, so the router drops this ad.
        if (registerForRewards && adListener != null) {
            AdColonyRewardRouter.getInstance().unregister(adListener);
        }
        if (interstitial != null) {
            interstitial.destroy();
            // Cleared so that a later show reports not ready instead of using a destroyed
            // interstitial.
            interstitial = null;
        }
    }

    void setInterstitial(AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;
    }
}
