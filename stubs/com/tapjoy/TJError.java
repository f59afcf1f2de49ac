/*
 * Stand-in for the Tapjoy SDK's request error.
 */
package com.tapjoy;

/**
 * Why a placement's request failed.
 */
public class TJError {
    /** Code of a request whose placement has no name. */
    public static final int INVALID_PLACEMENT = 1;

    public final int code;
    public final String message;

    TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
