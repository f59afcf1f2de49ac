/*
 * Stand-in for the Facebook Audience Network SDK: why a load failed.
 */
package com.facebook.ads;

import standin.StandInError;

/**
 * An error code with its message.
 */
public class AdError extends StandInError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final int LOAD_TOO_FREQUENTLY_ERROR_CODE = 1002;

    public AdError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
