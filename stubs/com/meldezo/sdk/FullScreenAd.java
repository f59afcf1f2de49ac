/*
 * Stand-in for the MeldeZo ad SDK: a full-screen load. It tries the requests in their order
 * until one demand fills; the filled ad is shown in a plain full-screen dialog (own demand) or by
 * the network's bundled adapter.
 */
package com.meldezo.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.appodeal.ads.unified.AdScreen;

import java.util.List;

import org.json.JSONObject;

public class FullScreenAd {
    private static final String TAG = "MeldeZo";
    private final boolean rewarded;
    private List<JSONObject> requests;
    private int next;
    private FullScreenAdListener listener;
    private FullScreenAdObject ad;

    FullScreenAd(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void loadAd(Activity activity, String adUnitId, List<JSONObject> requests, long segmentId,
                       FullScreenAdListener listener) {
        Log.i(TAG, "load " + adUnitId + " segment " + segmentId);
        this.requests = requests;
        this.listener = listener;
        next = 0;
        loadNext();
    }

    private void loadNext() {
        if (next == requests.size()) {
            listener.onFullScreenAdFailedToLoad(AdError.NoFill);
            return;
        }
        Demand demand = new Demand(requests.get(next++));
        Relay relay = new Relay(demand);
        try {
            if (demand.isOwn()) {
                new OwnAd(relay).load();
            } else if (demand.network.equals("adcolony")) {
                Object adColonyAd = Demand.create("com.meldezo.adcolony.AdColonyFullScreenAd",
                        new Class<?>[]{FullScreenAdListener.class, boolean.class}, relay, rewarded);
                Demand.call(adColonyAd, "loadFromJson", new Class<?>[]{JSONObject.class}, demand.request);
            } else if (demand.network.equals("applovin")) {
                Object appLovinAd = Demand.create("com.meldezo.applovin.AppLovinInterstitial",
                        new Class<?>[]{String.class, AppLovinSdk.class, FullScreenAdListener.class},
                        demand.request.getString("ad_token"), AppLovinSdk.getInstance(), relay);
                Demand.call(appLovinAd, "load", new Class<?>[0]);
            } else {
                relay.onFullScreenAdFailedToLoad(AdError.InternalError);
            }
        } catch (Exception e) {
            Log.w(TAG, "demand " + demand.network, e);
            relay.onFullScreenAdFailedToLoad(AdError.InternalError);
        }
    }

    /**
     * Shows the loaded ad.
     */
    public void show(Activity activity) {
        if (ad == null) {
            listener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
        } else {
            ad.show(activity);
        }
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    public void trackError(int code) {
        Log.i(TAG, "error " + code);
    }

    /**
     * Hands a demand's events on to the app's listener; a demand that fails passes the load on
     * to the next.
     */
    private final class Relay implements FullScreenAdListener {
        private final Demand demand;

        Relay(Demand demand) {
            this.demand = demand;
        }

        @Override
        public int getPlacementId() {
            return listener.getPlacementId();
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            fullScreenAdObject.demand = demand;
            ad = fullScreenAdObject;
            listener.onFullScreenAdLoaded(fullScreenAdObject);
        }

        @Override
        public void onFullScreenAdFailedToLoad(AdError error) {
            Log.i(TAG, demand.network + " failed: " + error);
            loadNext();
        }

        @Override
        public void onFullScreenAdExpired() {
            listener.onFullScreenAdExpired();
        }

        @Override
        public void onFullScreenAdShown() {
            listener.onFullScreenAdShown();
        }

        @Override
        public void onFullScreenAdClicked() {
            listener.onFullScreenAdClicked();
        }

        @Override
        public void onFullScreenAdCompleted() {
            listener.onFullScreenAdCompleted();
        }

        @Override
        public void onFullScreenAdFailedToShow(AdError error) {
            listener.onFullScreenAdFailedToShow(error);
        }

        @Override
        public void onFullScreenAdClosed(boolean finished) {
            listener.onFullScreenAdClosed(finished);
        }
    }

    /**
     * An ad of the SDK's own demand: a tap on it is a click, Close ends it.
     */
    private static final class OwnAd extends FullScreenAdObject {
        private final Relay relay;
        private Dialog dialog;

        OwnAd(Relay relay) {
            this.relay = relay;
        }

        void load() {
            Demand.post(new Runnable() {
                @Override
                public void run() {
                    if (relay.demand.ownFills()) {
                        relay.onFullScreenAdLoaded(OwnAd.this);
                    } else {
                        relay.onFullScreenAdFailedToLoad(AdError.NoFill);
                    }
                }
            });
        }

        @Override
        public void show(Activity activity) {
            View view = relay.demand.createView(activity);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relay.onFullScreenAdClicked();
                }
            });
            dialog = AdScreen.show(activity, view, 0, new Runnable() {
                @Override
                public void run() {
                    dialog = null;
                    relay.onFullScreenAdCompleted();
                    relay.onFullScreenAdClosed(true);
                }
            });
            relay.onFullScreenAdShown();
        }

        @Override
        public void destroy() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
