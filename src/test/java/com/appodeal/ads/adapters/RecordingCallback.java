package com.appodeal.ads.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's side of an adapter in the tests: its request data, and a callback that records the
 * events and calls the adapter's hooks as the host does.
 */
public class RecordingCallback implements UnifiedInterstitialParams, UnifiedVideoParams, UnifiedRewardedParams,
        UnifiedBannerParams, UnifiedMrecParams, UnifiedInterstitialCallback, UnifiedVideoCallback,
        UnifiedRewardedCallback, UnifiedBannerCallback, UnifiedMrecCallback {
    public final List<String> events = new ArrayList<>();
    public UnifiedAd ad;
    public View view;
    public boolean leaderBoard;

    /**
     * Loads an adapter of the network with the params that it builds from the ad unit, as the host
     * does, and lets the SDK answer.
     */
    public UnifiedAd load(AdNetwork network, AdType adType, String adUnit, Activity activity) throws Exception {
        JSONObject unit = new JSONObject(adUnit);
        ad = network.createAdapter(adType);
        network.initialize(activity, unit);
        ad.load(activity, this, network.buildParams(adType, unit, new RestrictedData(false)), this);
        idle();
        return ad;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows the loaded full-screen ad, taps it, then its Close button.
     */
    public void showClickAndClose(UnifiedFullscreenAd ad, Activity activity) {
        ad.show(activity, this);
        clickAndClose();
    }

    /**
     * Taps the shown full-screen ad, then its Close button.
     */
    public static void clickAndClose() {
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        content.getChildAt(1).performClick();
        idle();
    }

    /**
     * Taps the loaded banner's placeholder.
     */
    public void clickView() {
        ((ViewGroup) view).getChildAt(0).performClick();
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
        return leaderBoard;
    }

    @Override
    public boolean useSmartBanners(Context context) {
        return false;
    }

    @Override
    public int getMaxWidth(Context context) {
        return leaderBoard ? 728 : 320;
    }

    @Override
    public int getMaxHeight(Context context) {
        return leaderBoard ? 90 : 50;
    }

    @Override
    public void printError(String message, Object code) {
    }

    @Override
    public void onAdLoadFailed(LoadingError error) {
        events.add("failed " + error);
        ad.onError(error);
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
        ad.onLoaded();
    }

    @Override
    public void onAdLoaded(View view, int width, int height) {
        events.add("loaded " + width + "x" + height);
        this.view = view;
        ad.onLoaded();
    }

    @Override
    public void onAdLoaded(View view) {
        events.add("loaded");
        this.view = view;
        ad.onLoaded();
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
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdFinished() {
        events.add("finished");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdExpired() {
        events.add("expired");
    }

    @Override
    public void onAdInfoRequested(Bundle info) {
    }
}
