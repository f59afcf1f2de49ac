/*
 * Stand-in for the myTarget SDK's content of a native ad.
 */
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/**
 * The texts of a native ad; the stand-in has no images, rating, age mark or video.
 */
public class NativePromoBanner {
    private final String title;
    private final String description;
    private final String ctaText;

    public NativePromoBanner(String title, String description, String ctaText) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
    }

    public ImageData getIcon() {
        return null;
    }

    public ImageData getImage() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    /**
     * Always 0 here; the myTarget SDK gives the ad's own rating.
     */
    public float getRating() {
        return 0;
    }

    public String getAgeRestrictions() {
        return null;
    }

    public boolean hasVideo() {
        return false;
    }
}
