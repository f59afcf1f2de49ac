/*
 * Stand-in for the InMobi SDK's banner: a load answers on the main thread; a filled one shows a
 * plain placeholder that fills the view, and a tap on it is a click.
 */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner of one placement.
 */
public class InMobiBanner extends RelativeLayout {
    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * A loaded ad stays until the next load; there is no refresh here.
     */
    public void setEnableAutoRefresh(boolean enableAutoRefresh) {
    }

    public void setListener(BannerAdEventListener listener) {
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
                if (listener == null) {
                    return;
                }
                removeAllViews();
                addView(InMobiInterstitial.placeholder(getContext()),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(InMobiBanner.this, new HashMap<Object, Object>());
                        }
                    }
                });
                listener.onAdLoadSucceeded(InMobiBanner.this, new AdMetaInfo());
            }

            @Override
            public void onFail(InMobiAdRequestStatus status) {
                if (listener != null) {
                    listener.onAdLoadFailed(InMobiBanner.this, status);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
