/*
 * Stand-in for the Yandex Mobile Ads SDK: why a load failed.
 */
package com.yandex.mobile.ads;

import standin.StandInError;

/**
 * An error code with its description.
 */
public class AdRequestError extends StandInError {
    public static final int ERROR_CODE_INTERNAL_ERROR = 1;
    public static final int ERROR_CODE_INVALID_REQUEST = 2;
    public static final int ERROR_CODE_NETWORK_ERROR = 3;
    public static final int ERROR_CODE_NO_FILL = 4;

    public AdRequestError(int code, String description) {
        super(code, description);
    }

    public int getCode() {
        return getErrorCode();
    }

    public String getDescription() {
        return getErrorMessage();
    }
}
