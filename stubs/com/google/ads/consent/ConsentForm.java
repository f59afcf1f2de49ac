/*
 * Stand-in for the Google consent SDK's consent form. Loading needs no server; showing opens a plain
 * dialog with one button per option.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

/**
 * Asks the user to choose personalized or non-personalized ads.
 */
public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    /**
     * Loads the form; the listener hears that it has loaded.
     */
    public void load() {
        // The listener hears of the load before load() returns; the SDK fetches the form over the
        // network and answers later.
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    /**
     * Shows the form (needs an activity context, on the UI thread); the listener hears that it
     * opened, and that it closed with the status the user picked.
     */
    public void show() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context)
            .setMessage("Privacy policy: " + privacyUrl)
            .setCancelable(false);
        if (personalizedOption) {
            dialog.setPositiveButton("Personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    close(ConsentStatus.PERSONALIZED);
                }
            });
        }
        if (nonPersonalizedOption) {
            dialog.setNegativeButton("Non-personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    close(ConsentStatus.NON_PERSONALIZED);
                }
            });
        }
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    private void close(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        if (listener != null) {
            // Always false here, since this form offers no ad-free option.
            listener.onConsentFormClosed(status, Boolean.FALSE);
        }
    }

    /**
     * Builds a {@link ConsentForm}.
     */
    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Offers personalized ads.
         */
        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        /**
         * Offers non-personalized ads.
         */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        /**
         * @return the form
         */
        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
