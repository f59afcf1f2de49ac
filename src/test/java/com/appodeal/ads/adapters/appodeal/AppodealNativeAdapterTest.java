package com.appodeal.ads.adapters.appodeal;

import android.app.Activity;

import com.appodeal.ads.AdType;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppodealNativeAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UnifiedCallbackRecorder host = new UnifiedCallbackRecorder();

    @Test
    public void theAdUnitIsTheNativeAdAndLacksNoneOfItsTexts() throws Exception {
        // The ad unit itself holds the native ad's fields, and its video_url makes hasVideo true.
        JSONObject adUnit = new JSONObject().put("title", "Title").put("description", "Text")
                .put("click_url", "https://example.com").put("video_url", "https://example.com/v.mp4").put("id", 7);
        host.load(activity, "appodeal", AdType.Native, adUnit);
        assertTrue(host.nativeAds.get(0).hasVideo());
        // Without click_url the load throws JSONException instead of reporting a failed load.
        adUnit.remove("click_url");
        assertThrows(JSONException.class, () -> host.load(activity, "appodeal", AdType.Native, adUnit));
    }
}
