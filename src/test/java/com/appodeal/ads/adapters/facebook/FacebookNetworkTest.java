package com.appodeal.ads.adapters.facebook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.facebook.ads.AdError;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookNetworkTest {
    /**
     * Filled with the placement id.
     */
    private static final String UNIT = "{\"status\": \"facebook\", \"placement_id\": \"%s\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FacebookNetwork network = new FacebookNetwork();
    private final UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();

    private UnifiedAd load(AdType adType, String placementId) throws Exception {
        return callback.load(network, adType, String.format(UNIT, placementId), activity);
    }

    @Test
    public void interstitialShowsAndReportsItsEvents() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(AdType.Interstitial, "12_34");
        callback.showClickAndClose(ad, activity);
        ad.onDestroy();
        // A show after onDestroy must report "show failed".
        ad.show(activity, callback);
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed", "show failed"), callback.events);
    }

    @Test
    public void rewardedVideoShowsAndFinishes() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(AdType.Rewarded, "12_35");
        callback.showClickAndClose(ad, activity);
        // Rewarded reports "finished" after the click and before "closed".
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed"), callback.events);
    }

    @Test
    public void bannerHandsItsViewAndIsReleasedOnDestroy() throws Exception {
        // leaderBoard makes the banner report -1x90 instead of -1x50.
        callback.leaderBoard = true;
        UnifiedAd ad = load(AdType.Banner, "12_36");
        callback.clickView();
        assertEquals(Arrays.asList("loaded -1x90", "clicked"), callback.events);
        ad.onDestroy();
        assertEquals(0, ((ViewGroup) callback.view).getChildCount());
    }

    @Test
    public void mrecHandsItsView() throws Exception {
        load(AdType.Mrec, "12_37");
        callback.clickView();
        assertEquals(Arrays.asList("loaded", "clicked"), callback.events);
        assertEquals(250, ((ViewGroup) callback.view).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        // "fail-" plus a code fails the load with that code. NO_FILL maps to NoFill,
        // LOAD_TOO_FREQUENTLY to Canceled, and code 2001 to InternalError.
        load(AdType.Interstitial, "fail-" + AdError.NO_FILL_ERROR_CODE);
        load(AdType.Mrec, "fail-" + AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE);
        load(AdType.Banner, "fail-2001");
        assertEquals(Arrays.asList("failed NoFill", "failed Canceled", "failed InternalError"), callback.events);
        // A null error maps to InternalError.
        assertEquals(LoadingError.InternalError, FacebookNetwork.convertError(null));
    }
}
