package com.appodeal.ads.adapters.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.appodeal.ads.AdType;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test leaves no interstitial loading: the network's state is static.
 */
@RunWith(RobolectricTestRunner.class)
public class IronSourceNetworkTest {
    /**
     * Instance "3", used below, is not in this list and fails with IncorrectAdunit.
     */
    private static final String UNIT = "{\"status\": \"ironsource\", \"app_key\": \"a1\", \"instance_id\": \"%s\","
            + " \"instances\": [\"1\", \"2\", \"fail-" + IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW + "\"]}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IronSourceNetwork network = new IronSourceNetwork();

    private UnifiedFullscreenAd load(UnifiedCallbackRecorder callback, AdType adType, String instanceId) throws Exception {
        // The cast holds because only fullscreen types are loaded here.
        return (UnifiedFullscreenAd) callback.load(network, adType, String.format(UNIT, instanceId), activity);
    }

    /**
     * The interstitial and the video are both a demand-only interstitial.
     */
    @Test
    public void interstitialAndVideoShowAndReportTheirEvents() throws Exception {
        for (AdType adType : new AdType[]{AdType.Interstitial, AdType.Video}) {
            UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
            UnifiedFullscreenAd ad = load(callback, adType, "1");
            callback.showClickAndClose(ad, activity);
            // After the close, another show must fail.
            ad.show(activity, callback);
            assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed", "show failed"), callback.events);
        }
        // The network's state is static, so an interstitial left loading would carry into the next
        // test.
        assertFalse(IronSourceNetwork.isInterstitialLoading());
    }

    @Test
    public void rewardedVideoShowsAndEarnsTheReward() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        UnifiedFullscreenAd ad = load(callback, AdType.Rewarded, "1");
        callback.showClickAndClose(ad, activity);
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "finished", "closed"), callback.events);
    }

    /**
     * One interstitial loads at a time; each event reaches the listener of its instance only.
     */
    @Test
    public void interstitialsLoadOneAtATimeAndGetTheirOwnEvents() throws Exception {
        UnifiedCallbackRecorder first = new UnifiedCallbackRecorder();
        UnifiedCallbackRecorder second = new UnifiedCallbackRecorder();
        UnifiedCallbackRecorder third = new UnifiedCallbackRecorder();
        UnifiedCallbackRecorder fourth = new UnifiedCallbackRecorder();
        UnifiedFullscreenAd ad = load(first, AdType.Interstitial, "1");
        // Instance 2's video, requested before the first ad is shown, ends in Canceled.
        load(second, AdType.Video, "2");
        first.showClickAndClose(ad, activity);
        load(third, AdType.Interstitial, "3");
        load(fourth, AdType.Video, "fail-" + IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW);
        // Each recorder gets only its own instance's events, with none from the other loads.
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), first.events);
        assertEquals(Collections.singletonList("failed Canceled"), second.events);
        assertEquals(Collections.singletonList("failed IncorrectAdunit"), third.events);
        assertEquals(Collections.singletonList("failed NoFill"), fourth.events);
        assertFalse(IronSourceNetwork.isInterstitialLoading());
    }

    @Test
    public void errorCodesAreMappedToLoadingErrors() throws Exception {
        UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();
        load(callback, AdType.Rewarded, "fail-" + IronSourceError.ERROR_CODE_LOAD_TIMEOUT);
        // LOAD_TIMEOUT maps to TimeoutError.
        assertEquals(Collections.singletonList("failed TimeoutError"), callback.events);
        // Code 510 maps to InternalError.
        assertEquals(LoadingError.InternalError, IronSourceNetwork.mapError(510));
    }
}
