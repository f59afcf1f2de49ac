/*
 * Stand-in for the Smaato SDK's load errors. No server: a numeric ad space id above zero fills,
 * a numeric one of zero or less finds no ad, any other is an invalid request.
 */
package com.smaato.sdk.core;

/**
 * Why a load failed.
 */
public enum AdLoadError {
    NO_AD_AVAILABLE, INVALID_REQUEST;

    /**
     * @return null when the ad space fills, else why it does not
     */
    public static AdLoadError forAdSpace(String adSpaceId) {
        try {
            return Long.parseLong(adSpaceId) > 0 ? null : NO_AD_AVAILABLE;
        } catch (NumberFormatException e) {
            return INVALID_REQUEST;
        }
    }
}
