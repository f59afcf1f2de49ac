/*
 * Stand-in for the MeldeZo ad SDK: one loaded native ad of the SDK's own demand, with the assets
 * of its request ("title", "description", "cta", "image", "icon", "rating", "url", "video_tag",
 * "age_restrictions"); its views are plain placeholders, a tap on a registered view is a click.
 */
package com.meldezo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.List;

public class NativeAdObject {
    private final Demand demand;
    private NativeListener listener;
    private List<View> clickableViews;

    NativeAdObject(Demand demand, NativeListener listener) {
        this.demand = demand;
        this.listener = listener;
    }

    private String asset(String name) {
        return demand.request.optString(name, null);
    }

    public String getTitle() {
        return asset("title");
    }

    public String getDescription() {
        return asset("description");
    }

    public String getCta() {
        return asset("cta");
    }

    public String getImage() {
        return asset("image");
    }

    public String getIcon() {
        return asset("icon");
    }

    public double getRating() {
        return demand.request.optDouble("rating", 0);
    }

    public String getUrl() {
        return asset("url");
    }

    public String getVideoTag() {
        return asset("video_tag");
    }

    public String getAgeRestrictions() {
        return asset("age_restrictions");
    }

    public boolean hasVideo() {
        return getVideoTag() != null;
    }

    public boolean containsVideo() {
        return hasVideo();
    }

    public void onImpression(int placementId) {
        Log.i("MeldeZo", "impression " + demand.adId + " placement " + placementId);
    }

    public void onAdClick() {
        Log.i("MeldeZo", "click " + demand.adId);
    }

    public View getIconView(Context context) {
        return placeholder(context, Color.rgb(200, 120, 0));
    }

    public View getMediaView(Context context) {
        return placeholder(context, Color.rgb(120, 40, 140));
    }

    public View getProviderView(Context context) {
        return placeholder(context, Color.GRAY);
    }

    private static View placeholder(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNativeClicked();
                    }
                }
            });
        }
    }

    public void unregisterViewForInteraction() {
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(null);
            }
            clickableViews = null;
        }
    }

    public void destroy() {
        unregisterViewForInteraction();
        listener = null;
    }

    public String getDemandSource() {
        return demand.network;
    }

    public double getEcpm() {
        return demand.ecpm;
    }

    public String getAdId() {
        return demand.adId;
    }
}
