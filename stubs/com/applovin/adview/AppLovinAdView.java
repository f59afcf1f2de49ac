/*
 * Stand-in for the AppLovin SDK's ad view: a load of a zone answers on the main thread; a zone id
 * fills, a view without one answers 204 (no ad). The ad is a plain coloured placeholder of the
 * ad size; a tap on it is a click.
 */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAds;

/**
 * A view that loads and shows ads of one size.
 */
public class AppLovinAdView extends RelativeLayout {
    /** The error code of a load that finds no ad. */
    private static final int NO_FILL = 204;

    private final AppLovinAdSize size;
    private final String zoneId;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private boolean autoDestroy = true;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.size = size;
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setAdClickListener(AppLovinAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @param autoDestroy whether the view destroys itself when it leaves the window
     */
    public void setAutoDestroy(boolean autoDestroy) {
        this.autoDestroy = autoDestroy;
    }

    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadListener == null) {
                    return;
                }
                // Without a zone this never fills; the SDK would load a non-zone ad.
                if (TextUtils.isEmpty(zoneId)) {
                    loadListener.failedToReceiveAd(NO_FILL);
                    return;
                }
                AppLovinAd ad = new AppLovinAd() {
                    @Override
                    public AppLovinAdSize getSize() {
                        return size;
                    }
                };
                render(ad);
                loadListener.adReceived(ad);
            }
        });
    }

    /**
     * Puts the ad's placeholder into the view.
     */
    private void render(final AppLovinAd ad) {
        removeAllViews();
        TextView placeholder = StandInAds.placeholder(getContext(), "AppLovin ad", Color.rgb(0, 120, 60));
        float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams(Math.round(ad.getSize().getWidth() * density),
                Math.round(ad.getSize().getHeight() * density)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.adClicked(ad);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoDestroy) {
            destroy();
        }
    }

    public void destroy() {
        loadListener = null;
        clickListener = null;
        removeAllViews();
    }

    /**
     * A view that shows ads loaded elsewhere (through {@link #renderAd}).
     */
    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        this(sdk, size, null, context);
    }

    /**
     * Shows an ad that was loaded through the SDK's ad service.
     */
    public void renderAd(AppLovinAd ad) {
        render(ad);
    }
}
