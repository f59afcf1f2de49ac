/*
 * Stand-in for the Google Mobile Ads SDK: a request for an ad, and the codes of a failed load.
 */
package com.google.android.gms.ads;

/**
 * A request for an ad, with no targeting.
 */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
}
