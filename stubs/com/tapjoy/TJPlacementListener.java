/*
 * Stand-in for the Tapjoy SDK's placement listener.
 */
package com.tapjoy;

/**
 * Hears a placement's request and content events.
 */
public interface TJPlacementListener {
    /**
     * The SDK's listener also has onRequestSuccess, which this stub neither declares nor calls.
     */
    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onClick(TJPlacement placement);
}
