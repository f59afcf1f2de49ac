/*
 * Stand-in for the Google consent SDK's listener of a consent information update.
 */
package com.google.ads.consent;

/**
 * Answer of {@link ConsentInformation#requestConsentInfoUpdate}, on the main thread.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
