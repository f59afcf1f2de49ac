package com.dratevan.base.util;

import android.app.AlertDialog;
import android.os.Looper;

import com.dratevan.base.Application;
import com.dratevan.base.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResourceInstallerTest {

    /** The shipped archive is an empty placeholder: the install fails, and each choice of the error closes the screen. */
    @Test
    public void placeholderArchiveShowsIntegrityErrorWhoseChoicesCloseTheScreen() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("skipIntro", true).commit();
        // Both install targets report 1<<19 of 1<<20 blocks free and available.
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        ShadowStatFs.registerStats(app.getDir("resources", 0), 1 << 20, 1 << 19, 1 << 19);
        // A fresh activity per button, since each click finishes the one it belongs to.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
            ResourceInstaller installer = new ResourceInstaller(a);
            // Runs on the test thread; the placeholder archive makes it return false.
            Boolean installed = installer.installInBackground();
            assertFalse(installed);
            assertNull(PluginLoader.pluginClass);
            installer.handleResult(installed);
            // Drain the main looper before the dialog is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Error during integrity validation", shadowOf(error).getTitle());
            error.getButton(button).performClick();
            // Drain again so the click's effects land before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(a.isFinishing());
        }
    }
}
