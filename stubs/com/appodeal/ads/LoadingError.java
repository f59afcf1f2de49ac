/*
 * Stand-in for the ad-mediation SDK's load errors.
 */
package com.appodeal.ads;

/**
 * Why an ad did not load.
 */
public enum LoadingError {
    NoFill(2),
    InternalError(3),
    IncorrectAdunit(4),
    Canceled(5),
    TimeoutError(6),
    InvalidAssets(7),
    IncorrectCreative(8),
    AdTypeNotSupportedInAdapter(9);

    private final int code;

    LoadingError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
