package com.appodeal.ads.adapters.yandex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.yandex.mobile.ads.AdRequestError;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YandexNetworkTest {
    private static final String UNIT = "{\"status\": \"yandex\", \"block_id\": \"%s\", \"width\": %d, \"height\": %d}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YandexNetwork network = new YandexNetwork();
    private final UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();

    private UnifiedAd load(AdType adType, String blockId, int width, int height) throws Exception {
        // The recorder is shared, so events from every load in a test accumulate in one list.
        return callback.load(network, adType, String.format(UNIT, blockId, width, height), activity);
    }

    /**
     * The interstitial and the video are both a Yandex interstitial.
     */
    @Test
    public void interstitialAndVideoShowAndReportTheirEvents() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video}) {
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(adType, "R-M-1-1", 320, 50);
            callback.showClickAndClose(ad, activity);
            // After onDestroy, the next show must report "show failed" for both types.
            ad.onDestroy();
            ad.show(activity, callback);
        }
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed", "show failed",
                "loaded", "shown", "clicked", "closed", "show failed"), callback.events);
    }

    @Test
    public void bannerOfTheUnitsSizeHandsItsView() throws Exception {
        UnifiedAd ad = load(AdType.Banner, "R-M-1-2", 320, 50);
        callback.clickView();
        ad.onDestroy();
        // Set before the 728x90 load; without it, that size fails as IncorrectAdunit, as the
        // failures test shows.
        callback.leaderBoard = true;
        load(AdType.Banner, "R-M-1-3", 728, 90);
        assertEquals(Arrays.asList("loaded 320x50", "clicked", "loaded 728x90"), callback.events);
    }

    @Test
    public void mrecHandsItsView() throws Exception {
        UnifiedAd ad = load(AdType.Mrec, "R-M-1-4", 300, 250);
        callback.clickView();
        assertEquals(Arrays.asList("loaded", "clicked"), callback.events);
        ad.onDestroy();
        // onDestroy must leave the MREC container with no children.
        assertEquals(0, ((ViewGroup) callback.view).getChildCount());
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        // "fail-" plus a Yandex error code makes the load fail with that code.
        load(AdType.Interstitial, "fail-" + AdRequestError.ERROR_CODE_NO_FILL, 320, 50);
        load(AdType.Mrec, "fail-" + AdRequestError.ERROR_CODE_INVALID_REQUEST, 300, 250);
        load(AdType.Banner, "fail-" + AdRequestError.ERROR_CODE_NETWORK_ERROR, 320, 50);
        // Without leaderBoard, 728x90 is rejected, and 300x50 is rejected as well.
        load(AdType.Banner, "R-M-1-5", 728, 90);
        load(AdType.Banner, "R-M-1-6", 300, 50);
        assertEquals(Arrays.asList("failed NoFill", "failed IncorrectAdunit", "failed InternalError",
                "failed IncorrectAdunit", "failed IncorrectAdunit"), callback.events);
    }
}
