/*
 * Stand-in for the Yandex Mobile Ads SDK (see standin.StandInAds): a request for an ad.
 */
package com.yandex.mobile.ads;

/**
 * A request for an ad, with no targeting.
 */
public class AdRequest {
}
