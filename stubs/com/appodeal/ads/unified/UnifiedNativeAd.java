/*
 * Stand-in for the ad-mediation SDK's adapter API: one loaded native ad. The hooks are called by
 * the host's native view; the base reports impressions and clicks to the ad's notify URLs.
 */
package com.appodeal.ads.unified;

import android.content.Context;
import android.view.View;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;

import java.util.List;

/**
 * A native ad's assets and the hooks of its view.
 */
public abstract class UnifiedNativeAd {
    private final String title;
    private final String description;
    private final String callToAction;
    private final String imageUrl;
    private final String iconUrl;
    private final Float rating;
    private String ageRestriction;
    private String clickUrl;
    private String vastVideoTag;
    private String videoUrl;
    private List<String> impressionNotifyUrls;
    private List<String> clickNotifyUrls;
    private String trackingPackage;
    private long trackingId;

    public UnifiedNativeAd(String title, String description, String callToAction, String imageUrl,
                           String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public void setAgeRestriction(String ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setVastVideoTag(String vastVideoTag) {
        this.vastVideoTag = vastVideoTag;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImpressionNotifyUrls(List<String> urls) {
        impressionNotifyUrls = urls;
    }

    public void setClickNotifyUrls(List<String> urls) {
        clickNotifyUrls = urls;
    }

    public void setTrackingPackage(String trackingPackage, long trackingId) {
        this.trackingPackage = trackingPackage;
        this.trackingId = trackingId;
    }

    public String getAgeRestriction() {
        return ageRestriction;
    }

    public void onRegisterForInteraction(NativeAdView nativeAdView) {
    }

    public void onUnregisterForInteraction() {
    }

    /**
     * @return whether the ad put its own content into the media view; if not, the host shows the
     * image
     */
    public boolean onConfigureMediaView(NativeMediaView mediaView) {
        return false;
    }

    public boolean hasVideo() {
        return videoUrl != null || vastVideoTag != null;
    }

    public boolean containsVideo() {
        return hasVideo();
    }

    public void onAdImpression(View view) {
        notifyUrls(impressionNotifyUrls);
    }

    public void onAdClick(View view) {
        notifyUrls(clickNotifyUrls);
    }

    public void onAdVideoFinish() {
    }

    /**
     * @return the ad's own icon view, or null to show the icon image
     */
    public View obtainIconView(Context context) {
        return null;
    }

    /**
     * @return a view naming the ad's provider, or null for none
     */
    public View obtainProviderView(Context context) {
        return null;
    }

    public int getAdId() {
        return hashCode();
    }

    public void onDestroy() {
    }

    private static void notifyUrls(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                UnifiedAdUtils.sendGetRequest(url);
            }
        }
    }
}
