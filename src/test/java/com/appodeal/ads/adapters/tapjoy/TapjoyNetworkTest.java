package com.appodeal.ads.adapters.tapjoy;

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
public class TapjoyNetworkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void videoAndRewardedShowTheirPlacementAndAreReleasedOnDestroy() throws Exception {
        for (AdType adType : new AdType[]{AdType.Video, AdType.Rewarded}) {
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            // The adapter is taken from the registry for each ad type, not built directly.
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) callback.load(AdapterRegistry.forAdType(adType).getAdapter("tapjoy"),
                    adType, "{\"status\": \"tapjoy\", \"placement_name\": \"video_unit\"}", activity);
            ad.show(activity, callback);
            UnifiedCallbackRecorder.clickAndClose();
            // onDestroy releases the ad, so the second show must report "show failed".
            ad.onDestroy();
            ad.show(activity, callback);
            assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed", "show failed"), callback.events);
        }
    }

    @Test
    public void aPlacementWithoutANameIsAnIncorrectAdUnit() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // An empty placement_name must fail before any load, as IncorrectAdunit.
        callback.load(new TapjoyNetwork(), AdType.Video, "{\"status\": \"tapjoy\", \"placement_name\": \"\"}", activity);
        assertEquals(Arrays.asList("failed IncorrectAdunit"), callback.events);
    }
}
