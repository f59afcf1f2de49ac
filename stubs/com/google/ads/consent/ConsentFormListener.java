/*
 * Stand-in for the Google consent SDK's consent form listener.
 */
package com.google.ads.consent;

/**
 * Events of a {@link ConsentForm}.
 */
public abstract class ConsentFormListener {
    /**
     * The form has loaded.
     */
    public abstract void onConsentFormLoaded();

    /**
     * The form is shown.
     */
    public abstract void onConsentFormOpened();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void onConsentFormError(String reason);
}
