/*
 * Stand-in for the Google consent SDK's consent information. No server: the update answers with the
 * status stored in this process.
 */
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the consent status for the process.
 */
public class ConsentInformation {
    private static ConsentInformation instance;

    private volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    /**
     * Whether the user counts as in the EEA or of unknown location; false unless set.
     */
    public volatile boolean requestLocationInEeaOrUnknown;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /**
     * Answers on the main thread with the stored status; may be called from any thread.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        // Ignores publisherIds and never reports a failure; the SDK asks a server and can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(consentStatus);
            }
        });
    }

    /**
     * @return whether the user is in the EEA or of unknown location
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return requestLocationInEeaOrUnknown;
    }

    /**
     * Resets the stored status to unknown.
     */
    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }

    void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }
}
