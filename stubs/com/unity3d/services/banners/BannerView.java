/*
 * Stand-in for the Unity Ads SDK's banner view: a load of a named placement fills it on the main
 * thread with a plain coloured placeholder (standin.StandInAds); one without a placement finds no fill. A
 * tap on it is a click.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import standin.StandInAds;

/**
 * A banner of one placement.
 */
public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener this load does nothing, while the SDK loads the banner
                // regardless.
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo("no placement id", BannerErrorCode.NO_FILL));
                    return;
                }
                StandInAds.fillBanner(BannerView.this, "Unity ad " + placementId, Color.rgb(90, 60, 160), size.getHeight(), new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBannerClick(BannerView.this);
                        }
                    }
                });
                listener.onBannerLoaded(BannerView.this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /**
     * Events of a {@link BannerView}.
     */
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
