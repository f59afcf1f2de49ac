/*
 * Stand-in for the myTarget SDK's full-screen ad: the ad is the stand-ins' plain full-screen
 * dialog (standin.StandInAds); a tap on it is a click, its close button ends the video and
 * dismisses it.
 */
package com.my.target.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.my.target.common.AdRequest;
import com.my.target.common.CustomParams;

import standin.StandInAds;

/**
 * An interstitial (or rewarded) ad of one slot.
 */
public class InterstitialAd {
    private final int slotId;
    private final Context context;
    private final CustomParams customParams = new CustomParams();
    private InterstitialAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
        this.context = context;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdRequest.answer(slotId, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onLoad(InterstitialAd.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAd("No ad", InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Shows the loaded ad; without one, nothing happens.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        dialog = StandInAds.showFullscreen(context, "myTarget ad " + slotId, Color.rgb(0, 90, 160), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClick(InterstitialAd.this);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                dialog = null;
                if (listener != null) {
                    listener.onVideoCompleted(InterstitialAd.this);
                    listener.onDismiss(InterstitialAd.this);
                }
            }
        });
        if (listener != null) {
            listener.onDisplay(this);
        }
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        listener = null;
        loaded = false;
    }

    /**
     * Events of an {@link InterstitialAd}.
     */
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }
}
