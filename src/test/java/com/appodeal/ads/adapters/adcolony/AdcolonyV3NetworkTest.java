package com.appodeal.ads.adapters.adcolony;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdcolonyV3NetworkTest {
    /**
     * One activity is shared by all loads of the test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void videoAndRewardedPlayTheirZoneOnce() throws Exception {
        // Both types load the same zone, each with its own recorder.
        for (AdType adType : new AdType[]{AdType.Video, AdType.Rewarded}) {
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) callback.load(AdapterRegistry.forAdType(adType).getAdapter("adcolony"),
                    adType, "{\"status\": \"adcolony\", \"zone_id\": \"vz1\"}", activity);
            ad.show(activity, callback);
            // The show after onDestroy is expected to end the list with "show failed".
            ad.onDestroy();
            ad.show(activity, callback);
            // Only rewarded reports "finished", between shown and closed.
            assertEquals(adType == AdType.Rewarded
                    ? Arrays.asList("loaded", "shown", "finished", "closed", "show failed")
                    : Arrays.asList("loaded", "shown", "closed", "show failed"), callback.events);
        }
    }

    @Test
    public void aZoneWithoutAnAdIsNoFill() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // A new AdcolonyV3Network is passed instead of the registered one; the empty zone_id must
        // give NoFill.
        callback.load(new AdcolonyV3Network(), AdType.Rewarded, "{\"status\": \"adcolony\", \"zone_id\": \"\"}", activity);
        assertEquals(Arrays.asList("failed NoFill"), callback.events);
    }
}
