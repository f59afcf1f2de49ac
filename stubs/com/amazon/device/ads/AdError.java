/*
 * Stand-in for the Amazon Mobile Ads SDK's load error.
 */
package com.amazon.device.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
    /**
     * The kinds of error.
     */
    public enum ErrorCode {
        /**
         * Two of the SDK's codes.
         */
        NO_FILL, REQUEST_ERROR
    }

    private final ErrorCode code;
    private final String message;

    AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
