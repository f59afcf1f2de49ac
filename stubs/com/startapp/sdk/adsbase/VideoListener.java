/*
 * Stand-in for the StartApp SDK's video listener.
 */
package com.startapp.sdk.adsbase;

/**
 * The end of a video ad.
 */
public interface VideoListener {
    void onVideoCompleted();
}
