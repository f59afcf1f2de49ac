/*
 * Wraps one AdColony interstitial and installs a fixed listener on it that forwards each callback
 * to a delegate, which can be set or replaced later. Callbacks that arrive while no delegate is
 * set are dropped. When the ad expires or opens, the wrapper also asks AdColonyAdapter to remove
 * it, after the delegate has been told.
 */
package com.meldezo.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

class AdColonyInterstitialWrapper {
    private AdColonyInterstitial interstitial;
    private AdColonyInterstitialListener delegate;

    AdColonyInterstitialWrapper(AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;
        // The listener is set only here. setDelegate changes only where events go, so the
        // interstitial's listener is never replaced.
        interstitial.setListener(new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {
                if (delegate != null) {
                    delegate.onRequestFilled(interstitial);
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                if (delegate != null) {
                    delegate.onRequestNotFilled(zone);
                }
            }

            @Override
            public void onClicked(AdColonyInterstitial interstitial) {
                super.onClicked(interstitial);
                if (delegate != null) {
                    delegate.onClicked(interstitial);
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial interstitial) {
                super.onClosed(interstitial);
                if (delegate != null) {
                    delegate.onClosed(interstitial);
                }
            }

            @Override
            public void onExpiring(AdColonyInterstitial interstitial) {
                super.onExpiring(interstitial);
                if (delegate != null) {
                    delegate.onExpiring(interstitial);
                }
                // Removal runs after forwarding and happens whether or not a delegate is set.
                AdColonyAdapter.removeInterstitial(AdColonyInterstitialWrapper.this);
            }

            @Override
            public void onOpened(AdColonyInterstitial interstitial) {
                super.onOpened(interstitial);
                if (delegate != null) {
                    delegate.onOpened(interstitial);
                }
                // An opened interstitial is removed as well, once the delegate has seen the open.
                AdColonyAdapter.removeInterstitial(AdColonyInterstitialWrapper.this);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial interstitial) {
                super.onLeftApplication(interstitial);
                if (delegate != null) {
                    delegate.onLeftApplication(interstitial);
                }
            }
        });
    }

    AdColonyInterstitial getInterstitial() {
        return interstitial;
    }

    String getZoneId() {
        return interstitial.getZoneID();
    }

    boolean isExpired() {
        return interstitial.isExpired();
    }

    /**
     * May be null, in which case forwarding stops until another delegate is set.
     */
    void setDelegate(AdColonyInterstitialListener delegate) {
        this.delegate = delegate;
    }
}
