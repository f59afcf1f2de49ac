/*
 * Stand-in for the IronSource SDK (see standin.StandInAds): why a load or a show failed.
 */
package com.ironsource.mediationsdk.logger;

/**
 * An error code with its message.
 */
public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_CODE_LOAD_TIMEOUT = 1055;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
