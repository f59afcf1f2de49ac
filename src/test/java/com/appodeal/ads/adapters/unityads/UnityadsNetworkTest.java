package com.appodeal.ads.adapters.unityads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdapterRegistry;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityadsNetworkTest {
    private static final String UNIT = "{\"status\": \"unityads\", \"game_id\": \"%s\", \"placement_id\": \"%s\"}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private UnifiedAd load(UnifiedCallbackRecorder callback, AdType adType, String gameId, String placementId) throws Exception {
        return callback.load(AdapterRegistry.forAdType(adType).getAdapter("unityads"), adType,
                String.format(UNIT, gameId, placementId), activity);
    }

    @Test
    public void videoAndRewardedShowTheirPlacementAndCountTheShows() throws Exception {
        // The adapter keeps its show counters in this preference file, which is read here to check
        // them.
        SharedPreferences counts = activity.getSharedPreferences("unityads-mediation", Context.MODE_PRIVATE);
        for (AdType adType : new AdType[]{AdType.Video, AdType.Rewarded}) {
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = (UnifiedFullscreenAd) load(callback, adType, "1234", "placement-" + adType);
            ad.show(activity, callback);
            UnifiedCallbackRecorder.clickAndClose();
            // Read after the first show completes; the second show fails and is expected to raise
            // missedImpressionOrdinal above zero.
            int shows = counts.getInt("ordinal", 0);
            ad.show(activity, callback);
            ad.onDestroy();
            assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed", "show failed"), callback.events);
            assertTrue(shows > 0 && counts.getInt("missedImpressionOrdinal", 0) > 0);
        }
    }

    @Test
    public void bannerHandsItsViewAndIsReleasedOnDestroy() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // Without leaderBoard, the banner would not be loaded as 728x90.
        callback.leaderBoard = true;
        UnifiedAd ad = load(callback, AdType.Banner, "1234", "banner");
        callback.clickView();
        ad.onDestroy();
        assertEquals(Arrays.asList("loaded 728x90", "clicked"), callback.events);
        // onDestroy must leave the banner's container with no children.
        assertEquals(0, ((ViewGroup) callback.view).getChildCount());
    }

    @Test
    public void failuresAreMappedToLoadingErrors() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        // One recorder collects all three results: an empty game_id gives InternalError, while an
        // empty placement gives IncorrectAdunit for Rewarded and NoFill for Banner.
        load(callback, AdType.Video, "", "not-initialized").onDestroy();
        load(callback, AdType.Rewarded, "1234", "").onDestroy();
        load(callback, AdType.Banner, "1234", "");
        assertEquals(Arrays.asList("failed InternalError", "failed IncorrectAdunit", "failed NoFill"), callback.events);
    }
}
