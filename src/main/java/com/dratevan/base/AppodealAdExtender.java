/*
 * Connects activities to the Appodeal SDK. It puts a banner view into each extended activity's ad
 * container, asks for GDPR consent once, initializes the SDK with the result, and shows, hides and
 * re-shows the banner across lifecycle events. The consent result arrives in execute, which leads
 * to initAppodeal and then showBanner. onResume also calls showBanner, which does nothing until
 * initialized is true. showAd stores a callback and an id that an interstitial click later
 * delivers, and each SDK callback is logged and tracked on the latest activity.
 */
package com.dratevan.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.dratevan.appodeal.ConsentCallback;
import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.activities.BaseActivity;
import com.dratevan.base.util.AsyncTasks;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MetaDataUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

class AppodealAdExtender implements InterstitialCallbacks, RewardedVideoCallbacks,
        ConsentCallback, AdLifecycleListener {
    /**
     * Weak, so the extender, which the SDK holds as its callback, does not keep an activity alive.
     * Each onExtend replaces it, and reportEvent and execute read it.
     */
    private WeakReference<BaseActivity> activityRef;
    /**
     * The re-show timer started by onNewIntent. It is read and written only while holding the lock
     * on this.
     */
    private Timer hideTimer;
    /**
     * Set by showAd and passed, with pendingShowId, to the callback when an interstitial is
     * clicked.
     */
    private ResultCallback pendingCallback;
    private Integer pendingShowId;
    /**
     * -1 means no id yet. onExtend assigns one id once and reuses it for the banner in every
     * activity.
     */
    private int bannerViewId = -1;
    /**
     * Becomes true after the first Appodeal.initialize and is never reset, so the SDK is
     * initialized at most once per extender.
     */
    private boolean initialized = false;
    /**
     * After the first successful show, showBanner calls Appodeal.onResume instead of showing
     * again.
     */
    private boolean bannerShown = false;

    public AppodealAdExtender(Context context) {
        // Registers this instance for interstitial and rewarded-video events before
        // initialization. All of these callbacks end in reportEvent.
        Appodeal.setRewardedVideoCallbacks(this);
        Appodeal.setInterstitialCallbacks(this);
        // The SDK's location permission check is turned off when the app lacks coarse location
        // permission.
        if (!MetaDataUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Appodeal.disableLocationPermissionCheck();
        }
        Appodeal.setChildDirectedTreatment(true);
        Appodeal.setTesting(false);
    }

    @Override
    public void onExtend(final BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        LogUtils.logTagged("AdActivityExtender", "Extending %s", activity.getClass().getSimpleName());
        if (bannerViewId < 0) {
            bannerViewId = ViewUtils.generateViewId();
            Appodeal.setBannerViewId(bannerViewId);
        }
        addBannerView(activity);
        if (!initialized) {
            // The consent helper calls execute when it is done. Once initialization has happened,
            // later activities skip this check.
            GdprConsentHelper.checkConsent(activity, "pub-0000000000000000", this);
        }
    }

    private void addBannerView(BaseActivity activity) {
        final FrameLayout container = (FrameLayout) activity.findViewById(R.id.ad_container);
        // With no container there is no banner. A container that already has a child is left
        // alone, so extending the same activity again adds no second view.
        if (container != null && container.getChildCount() == 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            BannerView bannerView = new BannerView(activity, null);
            bannerView.setLayoutParams(params);
            bannerView.setBackgroundColor(Color.TRANSPARENT);
            // The banner starts hidden. Its id matches the one registered through setBannerViewId,
            // which is how the SDK finds this view.
            bannerView.setVisibility(View.GONE);
            bannerView.setId(bannerViewId);
            container.addView(bannerView);
            container.setVisibility(View.VISIBLE);
            LogUtils.logTagged("AdActivityExtender", "banner view created id=%d", bannerViewId);
        }
    }

    final private void initAppodeal(BaseActivity activity, boolean acceptsPersonalized) {
        if (!initialized) {
            Appodeal.initialize(activity, MetaDataUtils.getMetaString(activity, "com.dratevan.apdk"),
                    195, acceptsPersonalized);
            LogUtils.logTagged("AdActivityExtender", "Appodeal inited");
            initialized = true;
        }
        // Consent and initialization finish asynchronously, so the triggering activity may no
        // longer be on top. In that case no banner is shown here, and a later onResume calls
        // showBanner.
        if (activity.equals(Application.instance.topActivity)) {
            showBanner(activity);
        }
    }

    private void showBanner(BaseActivity activity) {
        // onResume can arrive before consent has completed. Showing is then skipped.
        if (!initialized) {
            LogUtils.logTagged("AdActivityExtender", "showBannerAds skip, not inited");
            return;
        }
        if (bannerShown) {
            Appodeal.onResume(activity, 64);
            return;
        }
        final FrameLayout container = (FrameLayout) activity.findViewById(R.id.ad_container);
        // With no container, bannerShown stays false, and a later call tries again.
        if (container != null) {
            Appodeal.show(activity, 64);
            bannerShown = true;
            LogUtils.logTagged("AdActivityExtender", "Extending %s finished", activity.getClass().getSimpleName());
            // After 100 ms, layout is requested on the container and then on its parent. Each
            // request has its own try, so a failure in the first does not skip the second.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        container.requestLayout();
                    } catch (Throwable t) {
                        LogUtils.logWarning("AdActivityExtender", t);
                    }
                    try {
                        final ViewParent parent = container.getParent();
                        if (parent != null) {
                            parent.requestLayout();
                        }
                    } catch (Throwable t) {
                        LogUtils.logWarning("AdActivityExtender", t);
                    }
                    LogUtils.logTagged("AdActivityExtender", "Requested layout");
                }
            }, 100);
        }
    }

    @Override
    public void onPause(BaseActivity activity) {
        LogUtils.logTagged("AdActivityExtender", "onPause");
    }

    @Override
    public void onResume(BaseActivity activity) {
        LogUtils.logTagged("AdActivityExtender", "onResume");
        showBanner(activity);
    }

    @Override
    public void onNewIntent(final BaseActivity activity, Intent intent) {
        // Holds the same lock as the timer task, so cancelling and rescheduling cannot interleave
        // with the task clearing hideTimer.
        synchronized (this) {
            // Cancelling the earlier timer means a burst of intents less than a second apart leads
            // to one re-show, 1000 ms after the last intent.
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }
            Appodeal.hide(activity, 64);
            // java.util.Timer runs the task on its own background thread, not on the UI thread.
            hideTimer = new Timer();
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (AppodealAdExtender.this) {
                        hideTimer = null;
                        // A finishing activity does not get its banner shown again.
                        if (activity.isFinishing()) {
                            return;
                        }
                        Appodeal.show(activity, 64);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy(BaseActivity activity) {
    }

    @Override
    public boolean onBackPressed(BaseActivity activity) {
        return false;
    }

    @Override
    public void onStop(BaseActivity activity) {
    }

    @Override
    public void onCreate(BaseActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public boolean showAd(final BaseActivity activity, final Object reason, final ResultCallback callback) {
        pendingCallback = callback;
        pendingShowId = (Integer) reason;
        Appodeal.show(activity, 131);
        activity.trackEvent("appodeal", "showFor", pendingShowId.intValue());
        return true;
    }

    @Override
    public void onInterstitialClicked() {
        reportEvent("InterstitialClicked");
        if (pendingCallback != null) {
            // Delivers the stored show id. For example, showAd(activity, 7, cb) followed by a
            // click calls cb.onResult(7).
            pendingCallback.onResult(pendingShowId);
        }
    }

    @Override
    public void onInterstitialClosed() {
        reportEvent("InterstitialClosed");
    }

    @Override
    public void onInterstitialFailedToLoad() {
        reportEvent("Interstitial");
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        reportEvent("InterstitialLoaded");
    }

    @Override
    public void onInterstitialShown() {
        reportEvent("InterstitialShown");
    }

    @Override
    public void onInterstitialExpired() {
        reportEvent("onInterstitialExpired");

    }

    @Override
    public void onInterstitialShowFailed() {
        reportEvent("onInterstitialShowFailed");

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {
        reportEvent("RewardedVideoClosed");
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        reportEvent("RewardedVideoFailedToLoad");

    }

    @Override
    public void onRewardedVideoShown() {
        reportEvent("RewardedVideoShown");

    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {
        reportEvent("onRewardedVideoLoaded");

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        reportEvent("onRewardedVideoFinished");

    }

    @Override
    public void onRewardedVideoExpired() {
        reportEvent("onRewardedVideoExpired");

    }

    @Override
    public void onRewardedVideoClicked() {
        reportEvent("onRewardedVideoClicked");

    }

    @Override
    public void onRewardedVideoShowFailed() {
        reportEvent("onRewardedVideoShowFailed");

    }

    private void reportEvent(String eventName) {
        LogUtils.logTagged("AdActivityExtender", eventName);
        // If the activity has been collected, the event is only logged.
        final BaseActivity activity = activityRef.get();
        if (activity != null) {
            activity.trackEventNoValue("appodeal", eventName);
        }
    }

    /**
     * Consent result arrives here; initialization runs asynchronously with the activity current at
     * that time. If that one is already cleared, nothing runs: the next extended activity checks
     * consent again, which calls back at once with the known status.
     */
    @Override
    public void execute() {
        AsyncTasks.runAsync("AdActivityExtender", activityRef.get(), new Runnable() {
            @Override
            public void run() {
                BaseActivity activity = activityRef.get();
                if (activity != null) {
                    initAppodeal(activity, GdprConsentHelper.isPersonalized(activity));
                }
            }
        });
    }
}
