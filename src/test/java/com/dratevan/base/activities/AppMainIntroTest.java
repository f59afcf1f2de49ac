package com.dratevan.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dratevan.photofunfree2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dratevan.base.activities.StartActivityTest.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppMainIntroTest {
    /**
     * Action the intro sends back to the start screen after Skip or Done.
     */
    private static final String SKIP = "com.dratevan.base.intro.skip";

    @Before
    public void setUp() {
        new StartActivityTest().setUp();
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static Intent click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
        // A click posts work; idling the main looper lets the next activity start before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent start(Intent intent) {
        StartActivity s = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // The intent the start screen started at once, or null when it stays.
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsIntroWhoseSkipAndDoneStoreSkipIntro() {
        // On a first run the start screen hands straight over to the intro.
        Intent intro = start(null);
        assertEquals(AppMainIntro.class.getName(), intro.getComponent().getClassName());

        AppMainIntro a = Robolectric.buildActivity(AppMainIntro.class, intro).setup().get();
        assertTrue(shows(a, a.getString(R.string.intro_title1)));
        click(a, "Next");
        assertTrue(shows(a, a.getString(R.string.intro_title2)));
        click(a, "Next");
        assertTrue(shows(a, a.getString(R.string.intro_title3)));
        Intent back = click(a, "Done");
        assertEquals(SKIP, back.getAction());
        // CLEAR_TOP brings back the start screen already on the stack rather than stacking
        // another.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
        // Skip on a fresh intro sends the same action.
        assertEquals(SKIP, click(Robolectric.buildActivity(AppMainIntro.class).setup().get(), "Skip").getAction());

        // Handling SKIP stores skipIntro, so this start screen starts nothing.
        assertNull(start(back));
        assertTrue(a.getSharedPreferences("dratevan.prefs", 0).getBoolean("skipIntro", false));
    }

    @Test
    public void introSourceButtonsReopenStartWithSourceAndPrivacyOpensPage() {
        AppMainIntro a = Robolectric.buildActivity(AppMainIntro.class).setup().get();
        click(a, "Next");
        // The source buttons are on the second page.
        assertEquals("com.dratevan.base.sources.CAMERA", click(a, a.getString(R.string.btn_load_camera)).getAction());
        Intent gallery = click(a, a.getString(R.string.btn_load_gallery));
        assertEquals("com.dratevan.base.sources.GALLERY", gallery.getAction());
        // The first-run start screen starts the chosen source at once.
        assertEquals(Intent.ACTION_GET_CONTENT, start(gallery).getAction());

        click(a, "Next");
        // The privacy button is on the third page.
        Intent page = click(a, a.getString(R.string.intro_privacy));
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("http://www.app-publisher.example/privacy.html"), page.getData());
    }
}
