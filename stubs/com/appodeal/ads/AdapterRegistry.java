/*
 * Stand-in for the ad-mediation SDK's adapter registry. The networks in the build are registered
 * below, one line each under the comment of their group, with the glue class named in full.
 */
package com.appodeal.ads;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The networks that serve one ad type, by name.
 */
public class AdapterRegistry {
    private static final Map<AdType, AdapterRegistry> registries = new EnumMap<>(AdType.class);

    static {
        for (AdType adType : AdType.values()) {
            registries.put(adType, new AdapterRegistry());
        }
        // myTarget
        register(new com.appodeal.ads.adapters.mytarget.MyTargetNetwork());
        // Facebook, IronSource, Ogury, Yandex, AdMob
        register(new com.appodeal.ads.adapters.facebook.FacebookNetwork());
        register(new com.appodeal.ads.adapters.ironsource.IronSourceNetwork());
        register(new com.appodeal.ads.adapters.ogury.OguryNetwork());
        register(new com.appodeal.ads.adapters.yandex.YandexNetwork());
        register(new com.appodeal.ads.adapters.admob.AdmobNetwork());
        // Chartboost, Vungle, Tapjoy, UnityAds, Amazon, AdColony
        register(new com.appodeal.ads.adapters.chartboost.ChartboostNetwork());
        register(new com.appodeal.ads.adapters.vungle.VungleNetwork());
        register(new com.appodeal.ads.adapters.tapjoy.TapjoyNetwork());
        register(new com.appodeal.ads.adapters.unityads.UnityadsNetwork());
        register(new com.appodeal.ads.adapters.amazon.AmazonAdsNetwork());
        register(new com.appodeal.ads.adapters.adcolony.AdcolonyV3Network());
        // StartApp, InMobi, Smaato, AppLovin
        register(new com.appodeal.ads.adapters.startapp.StartAppNetwork());
        register(new com.appodeal.ads.adapters.inmobi.InmobiNetwork());
        register(new com.appodeal.ads.adapters.smaato.SmaatoNetwork());
        register(new com.appodeal.ads.adapters.applovin.ApplovinNetwork());
        // MRAID, VAST, InnerActive, Appodeal native, MeldeZo
        register(new com.appodeal.ads.adapters.mraid.MraidNetwork());
        register(new com.appodeal.ads.adapters.vast.VASTNetwork());
        register(new com.appodeal.ads.adapters.inneractive.InnerActiveNetwork());
        register(new com.appodeal.ads.adapters.appodeal.AppodealNativeNetwork());
        register(new com.appodeal.ads.adapters.appodealx.AppodealXNetwork());
    }

    private final Map<String, AdNetwork> networks = new HashMap<>();

    private AdapterRegistry() {
    }

    /**
     * Adds the network to the registry of each ad type it serves.
     */
    static void register(AdNetwork network) {
        for (AdType adType : network.getAdTypes()) {
            registries.get(adType).networks.put(network.getName(), network);
        }
    }

    public static AdapterRegistry forAdType(AdType adType) {
        return registries.get(adType);
    }

    /**
     * @param name the network's name, the "status" of an ad unit
     * @return the network, or null when none of that name serves this ad type
     */
    public AdNetwork getAdapter(String name) {
        return networks.get(name);
    }
}
