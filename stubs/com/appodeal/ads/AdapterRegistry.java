/*
 * Stand-in for the ad-mediation SDK's adapter registry. The networks in the build are registered
 * below, one line each.
 */
package com.appodeal.ads;

import com.appodeal.ads.adapters.appodeal.AppodealNativeNetwork;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.adapters.vast.VASTNetwork;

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
        register(new MyTargetNetwork());
        // Facebook, IronSource, Ogury, Yandex, AdMob
        // Chartboost, Vungle, Tapjoy, UnityAds, Amazon, AdColony
        // StartApp, InMobi, Smaato, AppLovin
        // MRAID, VAST, InnerActive, Appodeal native, MeldeZo
        register(new MraidNetwork());
        register(new VASTNetwork());
        register(new InnerActiveNetwork());
        register(new AppodealNativeNetwork());
        register(new AppodealXNetwork());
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
