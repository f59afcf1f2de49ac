/*
 * Stand-in for the Chartboost SDK's load errors.
 */
package com.chartboost.sdk;

/**
 * Why a location could not be cached.
 */
public enum CBImpressionError {
    /**
     * Only two of the many load errors the Chartboost SDK reports are kept here.
     */
    SESSION_NOT_STARTED,
    NO_AD_FOUND
}
