package com.appodeal.ads.adapters.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmazonAdsNetworkTest {
    /**
     * Filled with the app key, then the slot id.
     */
    private static final String UNIT = "{\"status\": \"amazon_ads\", \"app_key\": \"%s\", \"slot_id\": \"%s\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();

    private UnifiedAd load(AdType adType, String appKey, String slotId) throws Exception {
        // The adapter is looked up by its status name, so this also needs "amazon_ads" registered
        // for every ad type loaded here.
        return callback.load(AdapterRegistry.forAdType(adType).getAdapter("amazon_ads"), adType,
                String.format(UNIT, appKey, slotId), activity);
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(AdType.Interstitial, "key", "");
        ad.show(activity, callback);
        // This interstitial reports no click, so only "closed" follows "shown".
        UnifiedCallbackRecorder.clickAndClose();
        ad.onDestroy();
        ad.show(activity, callback);
        assertEquals(Arrays.asList("loaded", "shown", "closed", "show failed"), callback.events);
    }

    @Test
    public void bannerAndMrecHandTheirLayoutAndAreReleasedOnDestroy() throws Exception {
        UnifiedAd banner = load(AdType.Banner, "key", "");
        // Kept now, because callback.view is replaced by the MREC's view on the next load.
        ViewGroup bannerView = (ViewGroup) callback.view;
        UnifiedAd mrec = load(AdType.Mrec, "key", "mrec-slot");
        assertEquals(Arrays.asList("loaded -1x50", "loaded"), callback.events);
        assertEquals(250, ((ViewGroup) callback.view).getChildAt(0).getLayoutParams().height);
        banner.onDestroy();
        mrec.onDestroy();
        // Both views must be empty after destroy, so the sum must be 0.
        assertEquals(0, bannerView.getChildCount() + ((ViewGroup) callback.view).getChildCount());
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        // An empty app key is IncorrectAdunit for interstitial and banner. A key with an empty
        // slot id is NoFill for the MREC.
        load(AdType.Interstitial, "", "");
        load(AdType.Banner, "", "");
        load(AdType.Mrec, "key", "");
        assertEquals(Arrays.asList("failed IncorrectAdunit", "failed IncorrectAdunit", "failed NoFill"), callback.events);
        // A null error maps to NoFill.
        assertSame(LoadingError.NoFill, AmazonAdsNetwork.toLoadError(null));
    }
}
