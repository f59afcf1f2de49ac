/*
 * Stand-in for the Tapjoy SDK's placement video listener.
 */
package com.tapjoy;

/**
 * Hears the video of a placement's content.
 */
public interface TJPlacementVideoListener {
    void onVideoComplete(TJPlacement placement);
}
