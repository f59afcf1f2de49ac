package com.appodeal.ads.adapters.chartboost;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.chartboost.sdk.CBImpressionError;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostNetworkTest {
    /**
     * Filled with the app id. The signature is fixed.
     */
    private static final String UNIT = "{\"status\": \"chartboost\", \"app_id\": \"%s\", \"app_signature\": \"sig\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachFullscreenAdapterCachesShowsAndHearsTheDelegateUntilDestroyed() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video, AdType.Rewarded}) {
            AdNetwork network = AdapterRegistry.forAdType(adType).getAdapter("chartboost");
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) callback.load(network, adType, String.format(UNIT, "app"), activity);
            // show alone yields "shown" and "closed", with "finished" for rewarded, so the
            // "clicked" after them comes from the next line.
            ad.show(activity, callback);
            // Delegate calls reach the ad through the shared ChartboostAdapter instance, not
            // through the ad.
            ChartboostAdapter.getInstance().didClickAd("any");
            ad.onDestroy();
            // After onDestroy the delegate call reaches this ad no more, so no second "clicked" is
            // recorded.
            ChartboostAdapter.getInstance().didClickAd("any");
            ad.show(activity, callback);
            assertEquals(adType == AdType.Rewarded
                    ? Arrays.asList("loaded", "shown", "finished", "closed", "clicked", "show failed")
                    : Arrays.asList("loaded", "shown", "closed", "clicked", "show failed"), callback.events);
        }
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) callback.load(new ChartboostNetwork(), AdType.Interstitial,
                String.format(UNIT, ""), activity);
        // An empty app id fails with InternalError. onDestroy after that failure adds no event.
        ad.onDestroy();
        assertEquals(Arrays.asList("failed InternalError"), callback.events);
        // NO_AD_FOUND maps to NoFill.
        assertEquals(LoadingError.NoFill, ChartboostAdapter.mapError(CBImpressionError.NO_AD_FOUND));
    }
}
