/*
 * Stand-in for the Google consent SDK's consent form listener (obfuscated member names as the
 * callers use them).
 */
package com.google.ads.consent;

/**
 * Events of a {@link ConsentForm}.
 */
public abstract class ConsentFormListener {
    /**
     * The form has loaded.
     */
    public abstract void lpT3();

    /**
     * The form is shown.
     */
    public abstract void cOm7();

    public abstract void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void onConsentFormError(String reason);
}
