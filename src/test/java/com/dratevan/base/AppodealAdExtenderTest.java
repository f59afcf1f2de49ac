package com.dratevan.base;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodeal.ads.AdTestHost;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.BannerView;
import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.base.activities.BaseActivityTest;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.activities.StartActivity;
import com.dratevan.photofunfree2.R;
import com.google.ads.consent.ConsentInformation;
import com.my.target.ads.MyTargetView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's ads through the mediation stand-in and myTarget: banner, interstitial, rewarded, no fill. */
@RunWith(RobolectricTestRunner.class)
public class AppodealAdExtenderTest {

    /** The start screen, with consent outside the EEA and the SDK initialized on the given ad units. */
    private static ActivityController<StartActivity> start(String units) throws Exception {
        // null means the asset's ad units; JSON replaces them per ad type.
        AdTestHost.reset(units == null ? null : new JSONObject(units));
        GdprConsentHelper.resetConsent(null);
        // Outside the EEA no consent form holds back the SDK's initialization.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).requestLocationInEeaOrUnknown = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("dratevan.prefs", 0).edit()
                .putBoolean("skipIntro", true).commit();
        // Enough free space that no low-storage dialog covers the screen.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        // The controller is returned so a test can drive the screen's lifecycle.
        return Robolectric.buildActivity(StartActivity.class).setup();
    }

    /** Later tests get the asset's ad units. */
    @After
    public void tearDown() {
        AdTestHost.reset(null);
    }

    private static boolean logged(String msg) {
        // Exact match against the messages under the AdActivityExtender tag.
        return ShadowLog.getLogsForTag("AdActivityExtender").stream().anyMatch(l -> msg.equals(l.msg));
    }


    @Test
    public void bannerShowsInAdContainerAndHidesAroundChooser() throws Exception {
        StartActivity a = start(null).get();
        // The banner is the first child of ad_container.
        BannerView banner = (BannerView) ((FrameLayout) a.findViewById(R.id.ad_container)).getChildAt(0);
        // It becomes visible only once loaded, holding a MyTargetView.
        UnifiedCallbackRecorder.await(() -> banner.getVisibility() == View.VISIBLE && banner.getChildAt(0) instanceof MyTargetView);
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);

        // While a chooser is handled the banner hides, then it comes back.
        a.handleIntent(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT), "pick"));
        UnifiedCallbackRecorder.await(() -> banner.getVisibility() == View.GONE);
        UnifiedCallbackRecorder.await(() -> banner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showAdShowsInterstitialAndClickReportsReason() throws Exception {
        StartActivity a = start(null).get();
        // Calling showAd before the interstitial has loaded would show nothing.
        UnifiedCallbackRecorder.await(() -> logged("InterstitialLoaded"));
        List<Object> results = new ArrayList<>();
        // The code 7 reaches the result callback once the ad is clicked.
        ActivityRegistry.primaryInstance.showAd(a, 7, results::add);
        UnifiedCallbackRecorder.await(() -> logged("InterstitialShown"));
        // The show is also tracked with FirebaseTracker under "appodeal".
        BaseActivityTest.assertTracked("appodeal", "InterstitialShown");

        UnifiedCallbackRecorder.clickInAd("myTarget ad 6481");
        assertEquals(7, results.get(0));
        UnifiedCallbackRecorder.clickInAd("Close");
        UnifiedCallbackRecorder.await(() -> logged("InterstitialClosed"));
        // An interstitial must not run the rewarded path.
        assertFalse(logged("onRewardedVideoShown"));
    }

    /** Each return from the editor creates the start screen again: its banner and interstitial load in it. */
    @Test
    public void startScreenCreatedAgainShowsAdsLoadedInIt() throws Exception {
        ActivityController<StartActivity> screen = start(null);
        // The editor needs mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < 2; i++) {
            ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class).setup();
            editor.get().returnToStart();
            screen.pause().stop().destroy();
            editor.pause().stop().destroy();
            // Cleared so logged() matches only the events of the newly created screen.
            ShadowLog.clear();
            // The new screen comes from the intent returnToStart started, and both earlier screens
            // are already destroyed.
            screen = Robolectric.buildActivity(StartActivity.class, shadowOf(editor.get()).getNextStartedActivity()).setup();
            BannerView banner = (BannerView) ((FrameLayout) screen.get().findViewById(R.id.ad_container)).getChildAt(0);
            UnifiedCallbackRecorder.await(() -> banner.getVisibility() == View.VISIBLE && banner.getChildAt(0) instanceof MyTargetView
                    && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        }
        StartActivity a = screen.get();
        UnifiedCallbackRecorder.await(() -> logged("InterstitialLoaded"));
        List<Object> results = new ArrayList<>();
        ActivityRegistry.primaryInstance.showAd(a, 5, results::add);
        UnifiedCallbackRecorder.await(() -> logged("InterstitialShown"));
        // The interstitial's dialog is attached to the newest screen, not a destroyed one.
        assertSame(a, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        UnifiedCallbackRecorder.clickInAd("myTarget ad 6481");
        assertEquals(5, results.get(0));
    }

    @Test
    public void rewardedVideoFinishesWhenNoInterstitialFills() throws Exception {
        // Interstitial slot 0 gets no fill, as the next test shows, so showAd falls to the
        // rewarded video.
        StartActivity a = start("{\"interstitial\": {\"ads\": [{\"status\": \"mytarget\", \"slot_id\": 0}]},"
                + "\"rewarded_video\": {\"ads\": [{\"status\": \"mytarget\", \"slot_id\": 6483}]}}").get();
        // Both the rewarded load and the interstitial's outcome are awaited, so showAd sees the
        // final state.
        UnifiedCallbackRecorder.await(() -> logged("onRewardedVideoLoaded") && logged("Interstitial"));
        // A null result callback is accepted.
        ActivityRegistry.primaryInstance.showAd(a, 8, null);
        UnifiedCallbackRecorder.await(() -> logged("RewardedVideoShown"));
        UnifiedCallbackRecorder.clickInAd("Close");
        // Closing after the video counts as finished and as closed.
        UnifiedCallbackRecorder.await(() -> logged("onRewardedVideoFinished") && logged("RewardedVideoClosed"));
    }

    @Test
    public void noFillReachesFailedToLoadAndShowsNothing() throws Exception {
        StartActivity a = start("{\"interstitial\": {\"ads\": [{\"status\": \"mytarget\", \"slot_id\": 0}]}}").get();
        UnifiedCallbackRecorder.await(() -> logged("Interstitial"));
        assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> l.msg.contains("Load failed: NoFill")));
        ActivityRegistry.primaryInstance.showAd(a, 9, null);
        // Runs pending main-thread work so any show would already have happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(logged("InterstitialShown"));
    }
}
