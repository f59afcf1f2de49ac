/*
 * Stand-in for the Amazon Mobile Ads SDK's registration of the app. Without an app key a request
 * fails as a bad request; a request for an empty slot finds no fill; any other fills. No server.
 */
package com.amazon.device.ads;

/**
 * The app's key, which every request needs.
 */
public final class AdRegistration {
    private static String appKey;

    private AdRegistration() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * @param slotId the requested slot, or null for the app's default one
     * @return why a request fails, or null when it fills
     */
    static AdError check(String slotId) {
        if (appKey == null || appKey.isEmpty()) {
            return new AdError(AdError.ErrorCode.REQUEST_ERROR, "no app key");
        }
        return slotId != null && slotId.isEmpty() ? new AdError(AdError.ErrorCode.NO_FILL, "no ad in slot") : null;
    }
}
