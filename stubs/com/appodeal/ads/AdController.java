/*
 * Part of the ad-mediation SDK stand-in: the host's side of one ad type. It loads the first ad
 * unit of the sorted bids through its network's adapter, keeps the loaded ad, shows it and hands
 * the adapter's events on to the app's callbacks. It is the adapters' request data and callback.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.bidding.BidState;
import com.appodeal.ads.placement.PlacementManager;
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
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads and shows the ads of one type.
 */
class AdController implements UnifiedInterstitialParams, UnifiedVideoParams, UnifiedRewardedParams,
        UnifiedBannerParams, UnifiedMrecParams, UnifiedNativeParams, UnifiedInterstitialCallback,
        UnifiedVideoCallback, UnifiedRewardedCallback, UnifiedBannerCallback, UnifiedMrecCallback,
        UnifiedNativeCallback {
    private final AdType adType;
    /** The activity that ads load in: the one that the app last showed or resumed ads in. */
    private Activity activity;
    private final RestrictedData restrictedData;
    private BidState bidState;
    private JSONObject adUnit;
    private UnifiedAd ad;
    private boolean loaded;
    private boolean finished;
    private View adView;
    /** The activity whose banner view shows the banner, while it is to be shown. */
    private Activity bannerActivity;

    AdController(AdType adType, Activity activity, RestrictedData restrictedData) {
        this.adType = adType;
        this.activity = activity;
        this.restrictedData = restrictedData;
    }

    /**
     * Loads the first ad unit of the bids: precache ones first, then the others.
     */
    void load(BidState state) {
        bidState = state;
        List<JSONObject> units = new ArrayList<>(state.getPrecache());
        units.addAll(state.getAds());
        if (units.isEmpty()) {
            onAdLoadFailed(LoadingError.NoFill);
            return;
        }
        adUnit = units.get(0);
        AdNetwork network = AdapterRegistry.forAdType(adType).getAdapter(AdUtils.getString(adUnit, "status"));
        ad = network.createAdapter(adType);
        loaded = false;
        finished = false;
        try {
            network.initialize(activity, adUnit);
            ad.load(activity, this, network.buildParams(adType, adUnit, restrictedData), this);
        } catch (Exception e) {
            Log.log(e);
            onAdLoadFailed(LoadingError.InternalError);
        }
    }

    /**
     * Ads load in the activity that the app last showed or resumed ads in: an ad loaded in another
     * one is destroyed and loaded again here, and a shown banner moves here with it.
     */
    void setActivity(Activity activity) {
        if (activity == this.activity || bidState == null) {
            return;
        }
        this.activity = activity;
        if (bannerActivity != null) {
            bannerActivity = activity;
        }
        if (ad != null) {
            ad.onDestroy();
        }
        load(bidState);
    }

    boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded full-screen ad.
     */
    void show(Activity activity) {
        ((UnifiedFullscreenAd) ad).show(activity, this);
    }

    /**
     * Shows the banner in the activity's banner view, now or once it has loaded.
     */
    void showBanner(Activity activity) {
        bannerActivity = activity;
        if (loaded) {
            placeBanner();
        }
    }

    void hideBanner(Activity activity) {
        bannerActivity = null;
        setBannerVisibility(activity, View.GONE);
    }

    private void placeBanner() {
        BannerView bannerView = setBannerVisibility(bannerActivity, View.VISIBLE);
        if (bannerView != null && adView.getParent() != bannerView) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            bannerView.removeAllViews();
            bannerView.addView(adView);
            ad.onShow();
            ad.onImpression();
        }
    }

    private static BannerView setBannerVisibility(Activity activity, int visibility) {
        View view = activity.findViewById(Appodeal.getBannerViewId());
        if (!(view instanceof BannerView)) {
            return null;
        }
        view.setVisibility(visibility);
        return (BannerView) view;
    }

    private boolean isInterstitial() {
        return adType == AdType.Interstitial || adType == AdType.Video;
    }

    private boolean isRewarded() {
        return adType == AdType.Rewarded;
    }

    private boolean isPrecache() {
        return adUnit != null && adUnit.optBoolean("is_precache");
    }

    // Request data

    @Override
    public String obtainPlacementId() {
        return String.valueOf(PlacementManager.getDefaultPlacement().getId());
    }

    @Override
    public String obtainSegmentId() {
        return "0";
    }

    @Override
    public boolean needLeaderBoard(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 728;
    }

    @Override
    public boolean useSmartBanners(Context context) {
        return false;
    }

    @Override
    public int getMaxWidth(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    @Override
    public int getMaxHeight(Context context) {
        return needLeaderBoard(context) ? 90 : 50;
    }

    @Override
    public int getAdCountToLoad() {
        return 1;
    }

    @Override
    public Native.NativeAdType getNativeAdType() {
        return Native.NativeAdType.Auto;
    }

    @Override
    public Native.MediaAssetType getMediaAssetType() {
        return Native.MediaAssetType.ALL;
    }

    // Events

    @Override
    public void printError(String message, Object code) {
        Log.log(String.valueOf(adType), "Error", message + " (" + code + ")");
    }

    @Override
    public void onAdInfoRequested(Bundle info) {
        Log.log(String.valueOf(adType), "Info", String.valueOf(info));
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        ad.onLoaded();
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialLoaded(isPrecache());
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoLoaded(isPrecache());
        }
    }

    @Override
    public void onAdLoaded(View view, int width, int height) {
        onAdLoaded(view);
    }

    @Override
    public void onAdLoaded(View view) {
        adView = view;
        loaded = true;
        ad.onLoaded();
        if (bannerActivity != null) {
            placeBanner();
        }
    }

    @Override
    public void onAdLoaded(UnifiedNativeAd nativeAd) {
        loaded = true;
        ad.onLoaded();
    }

    /**
     * A null error is a network's plain "no ad": no fill.
     */
    @Override
    public void onAdLoadFailed(LoadingError error) {
        LoadingError loadingError = error != null ? error : LoadingError.NoFill;
        Log.log(String.valueOf(adType), "Load failed", loadingError.name());
        loaded = false;
        if (ad != null) {
            ad.onError(loadingError);
        }
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialFailedToLoad();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoFailedToLoad();
        }
    }

    @Override
    public void onAdShown() {
        loaded = false;
        ad.onShow();
        ad.onImpression();
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialShown();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoShown();
        }
    }

    @Override
    public void onAdShowFailed() {
        loaded = false;
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialShowFailed();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoShowFailed();
        }
    }

    @Override
    public void onAdClicked() {
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialClicked();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoClicked();
        }
    }

    @Override
    public void onAdClicked(int adId, Object clickInfo) {
        Log.log(String.valueOf(adType), "Clicked", String.valueOf(adId));
    }

    @Override
    public void onAdFinished() {
        finished = true;
        if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoFinished(adUnit.optDouble("reward_amount", 1),
                    adUnit.optString("reward_currency", "reward"));
        }
    }

    /**
     * The ad is done: the next one loads from the same bids.
     */
    @Override
    public void onAdClosed() {
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialClosed();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoClosed(finished);
        }
        ad.onDestroy();
        load(bidState);
    }

    @Override
    public void onAdExpired() {
        loaded = false;
        if (isInterstitial()) {
            Appodeal.interstitialCallbacks().onInterstitialExpired();
        } else if (isRewarded()) {
            Appodeal.rewardedVideoCallbacks().onRewardedVideoExpired();
        }
    }
}
