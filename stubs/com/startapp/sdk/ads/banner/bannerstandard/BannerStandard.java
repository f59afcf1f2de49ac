/*
 * Stand-in for the StartApp SDK's view ad: a load answers on the main thread; a filled one shows
 * a plain placeholder of the requested size, and a tap on it is a click.
 */
package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * A view that shows one ad.
 */
public class BannerStandard extends RelativeLayout {
    protected AdPreferences preferences;
    protected BannerListener listener;
    private String errorMessage;

    public BannerStandard(Context context) {
        super(context);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Loads an ad of the size, in dp.
     */
    protected void load(final int width, final int height) {
        preferences.answer(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView ad = Ad.placeholder(getContext());
                float density = getResources().getDisplayMetrics().density;
                addView(ad, new LayoutParams(Math.round(width * density), Math.round(height * density)));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(BannerStandard.this);
                    }
                });
                listener.onReceiveAd(BannerStandard.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                errorMessage = AdPreferences.NO_AD;
                listener.onFailedToReceiveAd(BannerStandard.this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onImpression(this);
        }
    }
}
