/*
 * Stand-in for the InMobi SDK's banner listener. The SDK calls the typed forms; by default they
 * hand on to the forms that take the ad as an Object.
 */
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * Events of a banner.
 */
public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
        onAdLoadSucceeded((Object) ad, info);
    }

    public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
        onAdLoadFailed((Object) ad, status);
    }

    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
    }

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
        onAdClicked((Object) ad, params);
    }

    public void onAdClicked(Object ad, Map<Object, Object> params) {
    }
}
