/*
 * Stand-in for the InMobi SDK's native ad: a load answers on the main thread; the ad has text
 * assets and a plain placeholder as its primary view; a reported click reaches the listener.
 */
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * A native ad of one placement.
 */
public class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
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
                if (listener != null) {
                    listener.onAdLoadSucceeded(InMobiNative.this, new AdMetaInfo());
                }
            }

            @Override
            public void onFail(InMobiAdRequestStatus status) {
                if (listener != null) {
                    listener.onAdLoadFailed(InMobiNative.this, status);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * The assets below are fixed here; InMobi gives the loaded ad's own.
     */
    public String getAdTitle() {
        return "InMobi ad";
    }

    public String getAdDescription() {
        return "An app to try";
    }

    public String getAdCtaText() {
        return "Open";
    }

    public String getAdIconUrl() {
        return null;
    }

    public float getAdRating() {
        return 4f;
    }

    public String getAdLandingPageUrl() {
        return null;
    }

    public void reportAdClickAndOpenLandingPage() {
        // Only reports the click here; InMobi also opens the landing page.
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    /**
     * @return the ad's media: a placeholder of the width, in pixels
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = InMobiInterstitial.placeholder(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public Boolean isVideo() {
        return Boolean.FALSE;
    }

    /**
     * @return the ad's custom content; none here
     */
    public JSONObject getCustomAdContent() {
        return null;
    }
}
