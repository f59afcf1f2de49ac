/*
 * Stand-in for the myTarget SDK's full-screen ad: the ad is a plain full-screen dialog; a tap on
 * it is a click, its close button ends the video and dismisses it.
 */
package com.my.target.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.AdRequest;
import com.my.target.common.CustomParams;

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
        FrameLayout content = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText("myTarget ad " + slotId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 90, 160));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(InterstitialAd.this);
                }
            }
        });
        content.addView(ad);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) {
            listener.onDisplay(this);
        }
    }

    private void dismiss() {
        dialog.dismiss();
        dialog = null;
        if (listener != null) {
            listener.onVideoCompleted(this);
            listener.onDismiss(this);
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
