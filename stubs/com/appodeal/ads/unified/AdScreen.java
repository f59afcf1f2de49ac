/*
 * Part of the ad-mediation SDK stand-in: the plain full-screen dialog that the stand-ins show a
 * full-screen ad in.
 */
package com.appodeal.ads.unified;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A full-screen dialog with the ad's view and a Close button.
 */
public final class AdScreen {
    private AdScreen() {
    }

    /**
     * Shows the ad's view; the Close button appears after the delay and dismisses the dialog,
     * then runs onClose.
     */
    public static Dialog show(Context context, View ad, int closeDelaySeconds, final Runnable onClose) {
        FrameLayout content = new FrameLayout(context);
        content.addView(ad);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClose.run();
            }
        });
        content.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (closeDelaySeconds > 0) {
            close.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    close.setVisibility(View.VISIBLE);
                }
            }, closeDelaySeconds * 1000L);
        }
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
