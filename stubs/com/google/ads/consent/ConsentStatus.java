/*
 * Stand-in for the Google consent SDK's consent status.
 */
package com.google.ads.consent;

/**
 * The user's answer about ad personalization.
 */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED,
    NON_PERSONALIZED
}
