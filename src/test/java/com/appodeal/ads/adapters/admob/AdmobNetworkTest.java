package com.appodeal.ads.adapters.admob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobNetworkTest {
    /**
     * The ad unit JSON the network reads, with %s filled by the ad unit id.
     */
    private static final String UNIT = "{\"status\": \"admob\", \"ad_unit_id\": \"%s\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdmobNetwork network = new AdmobNetwork();
    private final UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();

    /**
     * Every load goes through the one shared recorder, so events from all loads in a test pile up
     * in one list, in load order.
     */
    private UnifiedAd load(AdType adType, String adUnitId) throws Exception {
        return callback.load(network, adType, String.format(UNIT, adUnitId), activity);
    }

    @Test
    public void interstitialShowsAndReportsItsEvents() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(AdType.Interstitial, "ca-app-pub-1/1");
        callback.showClickAndClose(ad, activity);
        // After onDestroy, a further show must report "show failed" instead of showing again.
        ad.onDestroy();
        ad.show(activity, callback);
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed", "show failed"), callback.events);
    }

    @Test
    public void rewardedAdShowsAndEarnsTheReward() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(AdType.Rewarded, "ca-app-pub-1/2");
        callback.showClickAndClose(ad, activity);
        assertEquals(Arrays.asList("loaded", "shown", "finished", "closed"), callback.events);
    }

    @Test
    public void bannerHandsItsViewAndIsReleasedOnDestroy() throws Exception {
        UnifiedAd ad = load(AdType.Banner, "ca-app-pub-1/3");
        callback.clickView();
        // "-1x50" is the size the banner reports on load: width -1, height 50.
        assertEquals(Arrays.asList("loaded -1x50", "clicked"), callback.events);
        ad.onDestroy();
        assertEquals(0, ((ViewGroup) callback.view).getChildCount());
    }

    @Test
    public void mrecHandsItsView() throws Exception {
        load(AdType.Mrec, "ca-app-pub-1/4");
        callback.clickView();
        assertEquals(Arrays.asList("loaded", "clicked"), callback.events);
        // The MREC's child view must come out 250 high.
        assertEquals(250, ((ViewGroup) callback.view).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        // An ad unit id of "fail-" plus an error code makes the load fail with that code. Each
        // code must map to the LoadingError at the same place in the list below.
        load(AdType.Interstitial, "fail-" + AdRequest.ERROR_CODE_NO_FILL);
        load(AdType.Mrec, "fail-" + AdRequest.ERROR_CODE_INVALID_REQUEST);
        load(AdType.Rewarded, "fail-" + AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals(Arrays.asList("failed NoFill", "failed IncorrectAdunit", "failed InternalError"), callback.events);
    }
}
