package com.dratevan.appodeal;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.appodeal.ads.AdTestHost;
import com.appodeal.ads.adapters.UnifiedCallbackRecorder;
import com.dratevan.base.activities.StartActivity;
import com.dratevan.photofunfree2.R;
import com.google.ads.consent.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Consent on the first start, then the ad SDK initialized with it; the menu's recall. */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentHelperTest {

    @Before
    public void setUp() {
        // Ad host and consent state are static and shared between tests, so both are reset first.
        AdTestHost.reset(null);
        GdprConsentHelper.resetConsent(null);
        // Static; starts false so the test outside the EEA can see it being set.
        GdprConsentHelper.personalizedByDefault = false;
        // Half of 1 << 20 blocks free, well above the start screen's low-storage limit.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        // Without skipIntro the start screen would hand over to the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("dratevan.prefs", 0).edit()
                .putBoolean("skipIntro", true).commit();
    }

    /** Later tests start outside the EEA, with the asset's ad units. */
    @After
    public void tearDown() {
        // The flag lives on a shared instance and would carry into later tests.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).requestLocationInEeaOrUnknown = false;
        AdTestHost.reset(null);
    }

    private static StartActivity start(boolean inEea) {
        // Set before the activity is built, since building it starts the consent check.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).requestLocationInEeaOrUnknown = inEea;
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static boolean initializedWith(boolean consent) {
        // Matches the SDK's exact initialization line; only the consent flag tells the two choices
        // apart.
        String msg = "initialized types=195 consent=" + consent;
        return ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> msg.equals(l.msg));
    }

    @Test
    public void inEeaFormAsksThenSdkStartsWithTheChoiceAndRecallResetsIt() throws Exception {
        StartActivity a = start(true);
        // The form appears asynchronously, and the SDK must not be initialized before the choice.
        UnifiedCallbackRecorder.await(() -> GdprConsentHelper.isFormShowing);
        assertFalse(initializedWith(true) || initializedWith(false));

        // The positive button agrees to personalized ads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UnifiedCallbackRecorder.await(() -> initializedWith(true));
        assertTrue(GdprConsentHelper.isPersonalized(a));
        assertFalse(GdprConsentHelper.isFormShowing);

        // Recall asks for confirmation; confirming resets consent and finishes the screen.
        shadowOf(a).clickMenuItem(R.id.menu_gdpr_recall);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UnifiedCallbackRecorder.await(a::isFinishing);
        assertFalse(GdprConsentHelper.isPersonalized(a));
    }

    @Test
    public void outsideEeaPersonalizedWithoutForm() throws Exception {
        StartActivity a = start(false);
        UnifiedCallbackRecorder.await(() -> initializedWith(true));
        // Outside the EEA consent is taken as personalized, with no form shown.
        assertTrue(GdprConsentHelper.personalizedByDefault);
        assertTrue(GdprConsentHelper.isPersonalized(a));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A later check with the status known calls back at once.
        boolean[] called = {false};
        GdprConsentHelper.checkConsent(a, "pub-0000000000000000", () -> called[0] = true);
        assertTrue(called[0]);
    }
}
