/*
 * Stand-in for the Smaato SDK's banner view: a load of an ad space answers on the main thread
 * (see AdLoadError); a filled one shows a plain placeholder of the size, and a tap on it is a
 * click.
 */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.AdDimension;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.AdLoadError;
import com.smaato.sdk.interstitial.InterstitialAd;

/**
 * A view that loads and shows one banner.
 */
public class BannerView extends FrameLayout {
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A loaded ad stays until the next load; there is no reload here.
     */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    /**
     * The mediation details go with requests to the server; there is none here.
     */
    public void setMediationNetworkName(String name) {
    }

    public void setMediationNetworkSDKVersion(String version) {
    }

    public void setMediationAdapterVersion(String version) {
    }

    public void loadAd(final String adSpaceId, final BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener == null) {
                    return;
                }
                // Only the ad space id decides here; the Smaato SDK asks its server.
                AdLoadError error = AdLoadError.forAdSpace(adSpaceId);
                if (error != null) {
                    eventListener.onAdFailedToLoad(BannerView.this, error);
                    return;
                }
                removeAllViews();
                TextView ad = InterstitialAd.placeholder(getContext());
                AdDimension dimension = size.adDimension;
                float density = getResources().getDisplayMetrics().density;
                addView(ad, new LayoutParams(Math.round(dimension.getWidth() * density),
                        Math.round(dimension.getHeight() * density)));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onAdClicked(BannerView.this);
                        }
                    }
                });
                eventListener.onAdLoaded(BannerView.this);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }

    /**
     * Events of a banner view.
     */
    public interface EventListener {
        /**
         * Smaato's listener also has impression and expiry events, missing here.
         */
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, AdLoadError error);

        void onAdClicked(BannerView bannerView);
    }
}
