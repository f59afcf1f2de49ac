package com.appodeal.ads.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's side of one ad in adapter tests: the request data, and a callback that writes down
 * each event. {@link #load} takes the adapter and its params through the registered network, as
 * the host does.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UnifiedCallbackRecorder implements UnifiedInterstitialParams, UnifiedVideoParams,
        UnifiedRewardedParams, UnifiedBannerParams, UnifiedMrecParams, UnifiedNativeParams,
        UnifiedInterstitialCallback, UnifiedVideoCallback, UnifiedRewardedCallback, UnifiedBannerCallback,
        UnifiedMrecCallback, UnifiedNativeCallback {
    public final List<String> events = new ArrayList<>();
    public final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public View view;
    public int adCount = 1;
    public Native.NativeAdType nativeAdType = Native.NativeAdType.Auto;

    /**
     * Loads an ad of the unit through the network named in its "status", and runs the main
     * looper until the answer is in.
     */
    public UnifiedAd load(Activity activity, AdType adType, String adUnit) throws Exception {
        JSONObject unit = new JSONObject(adUnit);
        AdNetwork network = AdapterRegistry.forAdType(adType).getAdapter(unit.getString("status"));
        UnifiedAd ad = network.createAdapter(adType);
        ad.load(activity, this, network.buildParams(adType, unit, new RestrictedData(false)), this);
        waitForEvent();
        return ad;
    }

    /**
     * Runs the main looper until an event comes, for at most five seconds.
     */
    public void waitForEvent() throws InterruptedException {
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (events.isEmpty()) {
                Thread.sleep(10);
            }
        }
    }

    /**
     * Loads an ad of the unit and taps its view.
     */
    public UnifiedAd loadAndTap(Activity activity, AdType adType, String adUnit) throws Exception {
        UnifiedAd ad = load(activity, adType, adUnit);
        view.performClick();
        return ad;
    }

    /**
     * Loads an ad of the unit for each type.
     * @return the events of all, one list after the other
     */
    public static String loadEach(Activity activity, String adUnit, AdType... adTypes) throws Exception {
        StringBuilder events = new StringBuilder();
        for (AdType adType : adTypes) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            recorder.load(activity, adType, adUnit);
            events.append(recorder.events);
        }
        return events.toString();
    }

    /**
     * Loads a full-screen ad of the unit for each type, shows it, taps it and closes its dialog,
     * then shows it again, and again after destroy.
     * @return the events of each type
     */
    public static List<String> showEach(Activity activity, String adUnit, AdType... adTypes) throws Exception {
        List<String> events = new ArrayList<>();
        for (AdType adType : adTypes) {
            UnifiedCallbackRecorder recorder = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) recorder.load(activity, adType, adUnit);
            ad.show(activity, recorder);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            dialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            ad.show(activity, recorder);
            ad.onDestroy();
            ad.show(activity, recorder);
            events.add(recorder.events.toString());
        }
        return events;
    }

    @Override
    public String obtainPlacementId() {
        return "0";
    }

    @Override
    public String obtainSegmentId() {
        return "0";
    }

    @Override
    public boolean needLeaderBoard(Context context) {
        return false;
    }

    @Override
    public boolean useSmartBanners(Context context) {
        return false;
    }

    @Override
    public int getMaxWidth(Context context) {
        return 320;
    }

    @Override
    public int getMaxHeight(Context context) {
        return 50;
    }

    @Override
    public int getAdCountToLoad() {
        return adCount;
    }

    @Override
    public Native.NativeAdType getNativeAdType() {
        return nativeAdType;
    }

    @Override
    public Native.MediaAssetType getMediaAssetType() {
        return Native.MediaAssetType.ALL;
    }

    @Override
    public void printError(String message, Object code) {
    }

    @Override
    public void onAdLoadFailed(LoadingError error) {
        events.add("failed " + error);
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdClicked(int adId, Object clickInfo) {
        events.add("clicked");
    }

    @Override
    public void onAdExpired() {
        events.add("expired");
    }

    @Override
    public void onAdInfoRequested(Bundle info) {
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdLoaded(View view, int width, int height) {
        this.view = view;
        events.add("loaded " + width + "x" + height);
    }

    @Override
    public void onAdLoaded(View view) {
        this.view = view;
        events.add("loaded");
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd ad) {
        nativeAds.add(ad);
        events.add("loaded");
    }

    @Override
    public void onAdShown() {
        events.add("shown");
    }

    @Override
    public void onAdShowFailed() {
        events.add("show failed");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdFinished() {
        events.add("finished");
    }
}
