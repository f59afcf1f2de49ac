package com.dratevan.base.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import com.dratevan.appodeal.GdprConsentHelper;
import com.dratevan.photofunfree2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start screen after the first run: options menu, changelog, low storage, tracked events. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Free space in 4 KiB blocks out of 1 << 20, so 50 * 256 blocks are 50 MiB.
     */
    private static StartActivity start(int free4kBlocks) {
        Application app = RuntimeEnvironment.getApplication();
        // Without skipIntro the start screen would hand over to the intro.
        app.getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("skipIntro", true).commit();
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, free4kBlocks, free4kBlocks);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs posted work so the dialogs shown on start are present.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Waits (bounded) for the tracking thread to hand the event to FirebaseTracker. */
    public static void assertTracked(String category, String action) throws InterruptedException {
        String msg = "trackEvent category=" + category + ", action=" + action;
        // Up to 40 polls 50 ms apart, about 2 s, since tracking runs on another thread.
        for (int i = 0; i < 40; i++, Thread.sleep(50)) {
            if (ShadowLog.getLogsForTag("FirebaseTracker").stream().anyMatch(l -> msg.equals(l.msg))) return;
        }
        fail("not tracked: " + msg);
    }

    private static String opened(StartActivity a) {
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    @Test
    public void storePageOpensMarketListingElseWebPage() throws Exception {
        StartActivity a = start(1 << 19);
        shadowOf(a).clickMenuItem(R.id.menu_market);
        // Robolectric starts any intent until activities are checked, so the market link opens
        // first.
        assertEquals("market://search?q=pub:ExampleApps&referrer=com.dratevan.photofunfree2", opened(a));
        assertTracked("exitto", "company-listing");

        // Only a browser is installed, and starting an unresolvable intent throws.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(browser, web);
        // From here the market intent fails to start, and the app falls back to the https page the
        // browser handles.
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(a).clickMenuItem(R.id.menu_market);
        assertEquals("https://www.example.com/apps?pub=ExampleApps&referrer=com.dratevan.photofunfree2", opened(a));
    }

    @Test
    public void facebookAndPrivacyPagesOpenAndAreTracked() throws Exception {
        StartActivity a = start(1 << 19);
        shadowOf(a).clickMenuItem(R.id.menu_facebook);
        assertEquals("https://www.example.com/facebook", opened(a));
        shadowOf(a).clickMenuItem(R.id.menu_privacy);
        assertEquals("http://www.photo-apps.example/privacy.html", opened(a));
        assertTracked("exitto", "facebook");
        assertTracked("exitto", "privacy");
    }

    @Test
    public void cacheAllSchedulesCaching() {
        StartActivity a = start(1 << 19);
        shadowOf(a).clickMenuItem(R.id.menu_cache);
        assertTrue(a.getSharedPreferences("dratevan.prefs", 0).getBoolean("cacheAll", false));
        assertEquals(a.getString(R.string.msg_caching_scheduled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configurationChangeKeepsTheUsersLanguage() {
        StartActivity a = start(1 << 19);
        Configuration config = new Configuration(a.getResources().getConfiguration());
        a.onConfigurationChanged(config);
        // The language stays "en" through a configuration change.
        assertEquals("en", config.locale.getLanguage());
    }

    @Test
    public void buyDialogOpensFeaturedItem() throws Exception {
        StartActivity a = start(1 << 19);
        a.showBuyDialog(-1); // menu_cache offers it only with bool/autoupdate off; the resource says on
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.dbf_title), shadowOf(d).getMessage());
        // The positive button opens the featured item's store page.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.photoeditor.full", opened(a));
        assertTracked("exitto", "buy");
    }

    @Test
    public void gdprRecallHiddenWhenPersonalizedByDefault() {
        StartActivity a = start(1 << 19);
        // Static, so it is put back in the finally for other tests.
        boolean before = GdprConsentHelper.personalizedByDefault;
        try {
            for (boolean personalized : new boolean[]{false, true}) {
                GdprConsentHelper.personalizedByDefault = personalized;
                // A fresh menu each round, so no visibility carries over from the round before.
                Menu menu = new PopupMenu(a, a.findViewById(R.id.image_source_view)).getMenu();
                a.onCreateOptionsMenu(menu);
                a.onPrepareOptionsMenu(menu);
                // Recall is shown only when personalized ads are not the default.
                assertEquals(!personalized, menu.findItem(R.id.menu_gdpr_recall).isVisible());
            }
        } finally {
            GdprConsentHelper.personalizedByDefault = before;
        }
    }

    @Test
    public void changelogShownOnceAfterUpdateOfAnEdit() throws Exception {
        // A stored current edit is present, so the first start shows the changelog.
        new FileOutputStream(RuntimeEnvironment.getApplication().getFileStreamPath(".dratevan.current.bmp")).close();
        StartActivity a = start(1 << 19);
        assertEquals(a.getString(R.string.changes), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        int shown = ShadowDialog.getShownDialogs().size();
        // The first start stored the version, so this one shows no new dialog.
        start(1 << 19); // version now stored: nothing new
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lowStorageDialogClosesTheScreen() {
        // The limit is exact: 12800 free blocks pass and 12799 show the dialog.
        assertNull(start(50 * 256).dialog); // 50 MiB free is enough
        StartActivity a = start(50 * 256 - 1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.dns_title), shadowOf(d).getMessage());
        // The positive button closes the screen.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
