/*
 * Stand-in for the MeldeZo ad SDK: the banner view. A load tries the requests in their order until
 * one demand fills it: the SDK's own demand with a plain placeholder, AppLovin through the bundled
 * adapter (com.meldezo.applovin).
 */
package com.meldezo.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;

import java.util.List;

import org.json.JSONObject;

public class BannerView extends FrameLayout {
    private static final String TAG = "MeldeZo";
    private List<JSONObject> requests;
    private int next;
    private BannerListener listener;
    private Demand demand;
    private int bannerHeight;
    private Runnable destroyRunnable;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(String adUnitId, List<JSONObject> requests, long segmentId, BannerListener listener) {
        Log.i(TAG, "load " + adUnitId + " segment " + segmentId);
        this.requests = requests;
        this.listener = listener;
        next = 0;
        loadNext();
    }

    private void loadNext() {
        if (next == requests.size()) {
            listener.onBannerFailedToLoad(AdError.NoFill);
            return;
        }
        final Demand demand = new Demand(requests.get(next++));
        final Relay relay = new Relay(demand);
        if (demand.isOwn()) {
            Demand.post(new Runnable() {
                @Override
                public void run() {
                    if (!demand.ownFills()) {
                        relay.onBannerFailedToLoad(AdError.NoFill);
                        return;
                    }
                    View view = demand.createView(getContext());
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relay.onBannerClicked();
                        }
                    });
                    setBannerHeight(demand.request.optInt("height", 50));
                    addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                            Math.round(bannerHeight * getResources().getDisplayMetrics().density)));
                    relay.onBannerLoaded(BannerView.this);
                }
            });
        } else if (demand.network.equals("applovin")) {
            try {
                Object appLovinAd = Demand.create("com.meldezo.applovin.AppLovinBannerAd",
                        new Class<?>[]{BannerView.class, String.class, AppLovinSdk.class, BannerListener.class},
                        this, demand.request.getString("ad_token"), AppLovinSdk.getInstance(), relay);
                Demand.call(appLovinAd, "load", new Class<?>[0]);
            } catch (Exception e) {
                Log.w(TAG, "demand " + demand.network, e);
                relay.onBannerFailedToLoad(AdError.InternalError);
            }
        } else {
            relay.onBannerFailedToLoad(AdError.InternalError);
        }
    }

    public void destroy() {
        if (destroyRunnable != null) {
            destroyRunnable.run();
            destroyRunnable = null;
        }
        removeAllViews();
    }

    public void trackImpression(int placementId) {
        Log.i(TAG, "impression " + getAdId() + " placement " + placementId);
    }

    public void trackError(int code) {
        Log.i(TAG, "error " + code);
    }

    public String getDemandSource() {
        return demand.network;
    }

    public double getEcpm() {
        return demand.ecpm;
    }

    public String getAdId() {
        return demand.adId;
    }

    /**
     * @return the banner's height in dp
     */
    public int getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    /**
     * @param destroyRunnable what the demand that filled the view releases on destroy
     */
    public void setDestroyRunnable(Runnable destroyRunnable) {
        this.destroyRunnable = destroyRunnable;
    }

    /**
     * Hands a demand's events on to the app's listener; a demand that fails passes the load on
     * to the next.
     */
    private final class Relay implements BannerListener {
        private final Demand demand;

        Relay(Demand demand) {
            this.demand = demand;
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            BannerView.this.demand = demand;
            listener.onBannerLoaded(bannerView);
        }

        @Override
        public void onBannerFailedToLoad(AdError error) {
            Log.i(TAG, demand.network + " failed: " + error);
            loadNext();
        }

        @Override
        public void onBannerExpired() {
            listener.onBannerExpired();
        }

        @Override
        public void onBannerClicked() {
            listener.onBannerClicked();
        }
    }
}
