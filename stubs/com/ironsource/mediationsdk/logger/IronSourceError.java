/*
 * Stand-in for the IronSource SDK (see standin.StandInAds): why a load or a show failed.
 */
package com.ironsource.mediationsdk.logger;

import standin.StandInError;

/**
 * An error code with its message.
 */
public class IronSourceError extends StandInError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_CODE_LOAD_TIMEOUT = 1055;

    public IronSourceError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
