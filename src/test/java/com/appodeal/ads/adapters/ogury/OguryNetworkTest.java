package com.appodeal.ads.adapters.ogury;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedFullscreenAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OguryNetworkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final OguryNetwork network = new OguryNetwork();
    private final UnifiedCallbackRecorder callback = new UnifiedCallbackRecorder();

    private UnifiedFullscreenAd load(AdType adType, String assetKey) throws Exception {
        // A null asset key leaves "asset_key" out of the unit entirely.
        String unit = assetKey == null ? "{\"status\": \"ogury\"}"
                : "{\"status\": \"ogury\", \"asset_key\": \"" + assetKey + "\"}";
        return (UnifiedFullscreenAd) callback.load(network, adType, unit, activity);
    }

    /**
     * Without an asset key the interstitial is the app's own.
     */
    @Test
    public void interstitialShowsAndReportsItsEvents() throws Exception {
        load(AdType.Interstitial, null);
        UnifiedFullscreenAd ad = load(AdType.Interstitial, "OGY-1");
        callback.showClickAndClose(ad, activity);
        // After onDestroy, a further show must report "show failed".
        ad.onDestroy();
        ad.show(activity, callback);
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "closed", "show failed"), callback.events);
    }

    @Test
    public void optinVideoShowsAndGivesTheReward() throws Exception {
        // A rewarded unit without an asset key fails as IncorrectAdunit, while the interstitial
        // above still loads.
        load(AdType.Rewarded, null);
        UnifiedFullscreenAd ad = load(AdType.Rewarded, "OGY-2");
        callback.showClickAndClose(ad, activity);
        assertEquals(Arrays.asList("failed IncorrectAdunit", "loaded", "shown", "finished", "closed"), callback.events);
    }

    @Test
    public void errorCodesAreMappedToLoadingErrors() throws Exception {
        // A "fail-N" key makes the load fail with code N: 0 maps to NoFill, 2 to IncorrectAdunit,
        // 4 to "expired", and the unknown 9 to InternalError.
        load(AdType.Interstitial, "fail-0");
        load(AdType.Interstitial, "fail-2");
        load(AdType.Rewarded, "fail-4");
        load(AdType.Rewarded, "fail-9");
        assertEquals(Arrays.asList("failed NoFill", "failed IncorrectAdunit", "expired", "failed InternalError"),
                callback.events);
        assertEquals("Unknown error 9", OguryNetwork.getErrorMessage(9));
    }
}
