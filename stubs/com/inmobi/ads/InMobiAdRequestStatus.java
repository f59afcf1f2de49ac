/*
 * Stand-in for the InMobi SDK's request outcome. No server: a placement id above zero fills, any
 * other finds no ad.
 */
package com.inmobi.ads;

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
     * @return null when the placement fills, else why it does not
     */
    static InMobiAdRequestStatus forPlacement(long placementId) {
        return placementId > 0 ? null : new InMobiAdRequestStatus("No ad for placement " + placementId,
                StatusCode.NO_FILL);
    }

    public String getMessage() {
        return message;
    }

    public Object getStatusCode() {
        return statusCode;
    }

    /**
     * The kinds of failure.
     */
    public enum StatusCode {
        NO_FILL
    }
}
