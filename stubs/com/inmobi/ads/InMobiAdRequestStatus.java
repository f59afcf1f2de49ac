/*
 * Stand-in for the InMobi SDK's request outcome. No server: a placement id above zero fills, any
 * other finds no ad.
 */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Why a request failed.
 */
public class InMobiAdRequestStatus {
    private final String message;
    private final StatusCode statusCode;

    InMobiAdRequestStatus(String message, StatusCode statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    /**
     * Answers a load of the placement on the main thread.
     */
    static void answer(final long placementId, final Request request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId > 0) {
                    request.onFill();
                } else {
                    request.onFail(new InMobiAdRequestStatus("No ad for placement " + placementId, StatusCode.NO_FILL));
                }
            }
        });
    }

    public String getMessage() {
        return message;
    }

    /**
     * Typed Object here; InMobi returns a StatusCode.
     */
    public Object getStatusCode() {
        return statusCode;
    }

    /**
     * A load that waits for its answer.
     */
    interface Request {
        void onFill();

        void onFail(InMobiAdRequestStatus status);
    }

    /**
     * The kinds of failure.
     */
    public enum StatusCode {
        NO_FILL
    }
}
