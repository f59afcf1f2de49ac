package com.meldezo.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests AdColony interstitials and keeps each filled one, per zone, until it opens or expires,
 * so that a later request of the zone gets it without asking AdColony again.
 */
final class AdColonyAdapter {
    /**
     * Keyed by zone id, with at most one kept interstitial per zone; a newer fill replaces the
     * older one.
     */
    private static final Map<String, AdColonyInterstitialWrapper> interstitials = new HashMap<>();

    private AdColonyAdapter() {
    }

    static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        AdColonyInterstitialWrapper cached = interstitials.get(zoneId);
        // An expired entry is not removed here; the next fill of the zone overwrites it.
        if (cached != null && !cached.isExpired()) {
            // The kept ad's events now go to the newest requester, not to the one that first
            // asked.
            cached.setDelegate(listener);
            listener.onRequestFilled(cached.getInterstitial());
            return;
        }
        AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {
                AdColonyInterstitialWrapper wrapper = new AdColonyInterstitialWrapper(interstitial);
                wrapper.setDelegate(listener);
                // Stored before the listener is told, so a request made from inside
                // onRequestFilled already finds it.
                interstitials.put(zoneId, wrapper);
                listener.onRequestFilled(interstitial);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                listener.onRequestNotFilled(zone);
            }
        }, null);
    }

    static void removeInterstitial(AdColonyInterstitialWrapper wrapper) {
        // Two-argument remove: the entry goes only while it still maps to this wrapper, so a stale
        // wrapper never evicts a newer fill.
        interstitials.remove(wrapper.getZoneId(), wrapper);
    }
}
