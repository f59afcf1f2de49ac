package com.appodeal.ads.adapters.vungle;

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
public class VungleNetworkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void videoAndRewardedPlayTheirPlacementOnce() throws Exception {
        for (AdType adType : new AdType[]{AdType.Video, AdType.Rewarded}) {
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) callback.load(AdapterRegistry.forAdType(adType).getAdapter("vungle"),
                    adType, "{\"status\": \"vungle\", \"placement_id\": \"P-" + adType + "\", \"muted\": true}", activity);
            ad.show(activity, callback);
            // A placement plays only once, so this show must report "show failed"; with no click,
            // no "clicked" is expected.
            ad.show(activity, callback);
            assertEquals(Arrays.asList("loaded", "shown", "finished", "closed", "show failed"), callback.events);
        }
    }

    @Test
    public void aClickIsReportedWithTheEndOfThePlay() {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // These arguments must produce "clicked" and then "closed", with no "finished".
        new VungleAdListener<>(callback, "P").onAdEnd("P", false, true);
        assertEquals(Arrays.asList("clicked", "closed"), callback.events);
    }

    @Test
    public void anUnknownPlacementIsAnIncorrectAdUnit() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // An empty placement_id must fail as IncorrectAdunit.
        callback.load(new VungleNetwork(), AdType.Video, "{\"status\": \"vungle\", \"placement_id\": \"\"}", activity);
        assertEquals(Arrays.asList("failed IncorrectAdunit"), callback.events);
    }
}
