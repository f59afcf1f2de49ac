/*
 * Stand-in for the StartApp SDK's full-screen ad: the ad is a plain full-screen dialog; a tap on
 * it is a click, closing it (back) ends the video of a video mode and hides it.
 */
package com.startapp.sdk.adsbase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * A full-page, video or rewarded video ad.
 */
public class StartAppAd extends Ad {
    private final Context context;
    private VideoListener videoListener;
    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * @return whether the request was sent
     */
    public boolean loadAd(AdMode mode, AdPreferences preferences, final AdEventListener listener) {
        this.mode = mode;
        preferences.answer(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onReceiveAd(StartAppAd.this);
            }
        }, noAd(listener));
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * @return whether the loaded ad is shown; an ad shows once
     */
    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        TextView ad = placeholder(context);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.adClicked(StartAppAd.this);
            }
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Closing counts as a completed video here, while the SDK reports completion only
                // when the video has played to its end.
                if (mode != AdMode.FULLPAGE && videoListener != null) {
                    videoListener.onVideoCompleted();
                }
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        listener.adDisplayed(this);
        return true;
    }

    /**
     * What a full-screen ad is.
     */
    public enum AdMode {
        FULLPAGE, VIDEO, REWARDED_VIDEO
    }
}
