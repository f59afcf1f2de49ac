/*
 * Stand-in for the Smaato SDK's loaded interstitial: a plain full-screen dialog; a tap on it is a
 * click, back closes it.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import standin.StandInAds;

/**
 * A loaded interstitial; it shows once.
 */
public class InterstitialAd {
    private final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public boolean isAvailableForPresentation() {
        // Only the shown flag counts here; the Smaato SDK's ad also expires.
        return !shown;
    }

    public void showAd(Activity activity) {
        shown = true;
        TextView ad = placeholder(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(InterstitialAd.this);
            }
        });
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onAdClosed(InterstitialAd.this);
            }
        });
        dialog.show();
        listener.onAdOpened(this);
    }

    /**
     * @return the content of a shown ad: a plain coloured placeholder
     */
    public static TextView placeholder(Context context) {
        return StandInAds.placeholder(context, "Smaato ad", Color.rgb(160, 80, 0));
    }
}
