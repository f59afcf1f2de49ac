/*
 * Stand-in for the Tapjoy SDK's placement. A request of a named placement succeeds on the main
 * thread and makes its content ready; one without a name fails. Shown content is a plain full-screen
 * dialog (standin.StandInAds): a tap is a click, its Close button completes the video and dismisses
 * it.
 */
package com.tapjoy;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import standin.StandInAds;

/**
 * Content of one named placement.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name == null || name.isEmpty()) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(TJError.INVALID_PLACEMENT, "no placement name"));
                    return;
                }
                contentReady = true;
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Plays the ready content once, over the activity given to {@link Tapjoy#setActivity}.
     */
    public void showContent() {
        if (!contentReady || Tapjoy.getActivity() == null) {
            return;
        }
        contentReady = false;
        listener.onContentShow(this);
        StandInAds.showFullscreen(Tapjoy.getActivity(), "Tapjoy " + name, Color.rgb(0, 130, 100), new Runnable() {
            @Override
            public void run() {
                listener.onClick(TJPlacement.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (videoListener != null) {
                    videoListener.onVideoComplete(TJPlacement.this);
                }
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
