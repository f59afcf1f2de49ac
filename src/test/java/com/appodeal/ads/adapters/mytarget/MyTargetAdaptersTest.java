package com.appodeal.ads.adapters.mytarget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdTestHost;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each myTarget adapter, created and fed by its network glue, against a recording host. */
@RunWith(RobolectricTestRunner.class)
public class MyTargetAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private Object loaded;

    /** Host side of an adapter: request data and callback in one, recording each call. */
    private Object host() {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{UnifiedInterstitialParams.class,
                UnifiedVideoParams.class, UnifiedRewardedParams.class, UnifiedBannerParams.class, UnifiedMrecParams.class,
                UnifiedNativeParams.class, UnifiedInterstitialCallback.class, UnifiedVideoCallback.class,
                UnifiedRewardedCallback.class, UnifiedBannerCallback.class, UnifiedMrecCallback.class,
                UnifiedNativeCallback.class}, (proxy, method, args) -> {
            if (UnifiedAdCallback.class.isAssignableFrom(method.getDeclaringClass())) {
                events.add(method.getName());
            }
            if (method.getName().equals("onAdLoaded") && args != null) {
                loaded = args[0];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE
                    : method.getReturnType() == int.class ? Integer.valueOf(1) : null;
        });
    }

    private UnifiedAd load(AdType adType, int slotId) throws Exception {
        AdNetwork network = AdapterRegistry.forAdType(adType).getAdapter("mytarget");
        UnifiedAd ad = network.createAdapter(adType);
        Object host = host();
        ad.load(activity, (UnifiedAdParams) host, network.buildParams(adType,
                new JSONObject().put("slot_id", slotId), new RestrictedData(true)), (UnifiedAdCallback) host);
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }


    @Test
    public void fullscreenAdaptersLoadShowAndReportClickFinishClose() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
            events.clear();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(adType, 11);
            ad.show(activity, (UnifiedFullscreenAdCallback) host());
            AdTestHost.clickInAd("myTarget ad 11");
            AdTestHost.clickInAd("Close");
            assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "onAdFinished", "onAdClosed"), events);
        }
    }

    @Test
    public void viewAdaptersHandTheirViewAndReportClicks() throws Exception {
        for (AdType adType : new AdType[]{AdType.Banner, AdType.Mrec}) {
            events.clear();
            load(adType, 12);
            ((View) loaded).performClick();
            assertTrue(events.containsAll(Arrays.asList("onAdLoaded", "onAdClicked")));
        }
        events.clear();
        load(AdType.Native, 12);
        NativeAdView view = new NativeAdView(activity, null);
        ((UnifiedNativeAd) loaded).onRegisterForInteraction(view);
        view.performClick();
        assertEquals("onAdClicked", events.get(events.size() - 1));
    }

    @Test
    public void noAdIsALoadFailure() throws Exception {
        for (AdType adType : AdType.values()) {
            events.clear();
            load(adType, 0);
            assertEquals(Arrays.asList("printError", "onAdLoadFailed"), events);
        }
    }
}
