/*
 * Stand-in for the ad-mediation SDK's user data that consent restricts.
 */
package com.appodeal.ads;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * What may be sent about the user: with consent, the device's user agent; the IP is never known
 * here, the server sees it.
 */
public class RestrictedData {
    private final boolean consent;

    public RestrictedData(boolean consent) {
        this.consent = consent;
    }

    public boolean hasConsent() {
        return consent;
    }

    public String getHttpAgent(Context context) {
        return consent ? WebSettings.getDefaultUserAgent(context) : null;
    }

    public String getIp() {
        return null;
    }
}
