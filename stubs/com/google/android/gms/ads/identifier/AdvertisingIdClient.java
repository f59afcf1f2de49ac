/*
 * Stand-in for Google Play services' AdvertisingIdClient: only the Info type that the app names.
 */
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    /**
     * Empty here; Play services' Info has getId.
     */
    public static class Info {
    }
}
