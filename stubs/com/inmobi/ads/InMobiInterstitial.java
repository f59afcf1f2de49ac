/*
 * Stand-in for the InMobi SDK's full-screen ad: a load answers on the main thread; the ad is a
 * plain full-screen dialog; a tap on it is a click, closing it (back) unlocks the rewards and
 * dismisses it.
 */
package com.inmobi.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;
import java.util.Map;

import standin.StandInAds;

/**
 * An interstitial or rewarded ad of one placement.
 */
public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Extras change nothing here.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        InMobiAdRequestStatus.answer(placementId, new InMobiAdRequestStatus.Request() {
            @Override
            public void onFill() {
                ready = true;
                listener.onAdLoadSucceeded(InMobiInterstitial.this, new AdMetaInfo());
            }

            @Override
            public void onFail(InMobiAdRequestStatus status) {
                listener.onAdLoadFailed(InMobiInterstitial.this, status);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows the loaded ad once.
     */
    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        TextView ad = placeholder(context);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(InMobiInterstitial.this, new HashMap<Object, Object>());
            }
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Every back-close unlocks rewards here, for any placement; InMobi unlocks them
                // only for a rewarded ad that meets its reward rule.
                listener.onRewardsUnlocked(InMobiInterstitial.this, new HashMap<Object, Object>());
                listener.onAdDismissed(InMobiInterstitial.this);
            }
        });
        dialog.show();
        listener.onAdDisplayed(this, new AdMetaInfo());
    }

    /**
     * @return the content of a shown ad: a plain coloured placeholder
     */
    static TextView placeholder(Context context) {
        return StandInAds.placeholder(context, "InMobi ad", Color.rgb(120, 40, 120));
    }
}
