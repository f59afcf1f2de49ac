/*
 * Stand-in for the myTarget SDK's image of an ad.
 */
package com.my.target.common.models;

/**
 * An image by its URL.
 */
public class ImageData {
    private final String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
