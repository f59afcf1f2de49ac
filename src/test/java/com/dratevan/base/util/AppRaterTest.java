package com.dratevan.base.util;

import android.content.SharedPreferences;

import com.dratevan.base.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /** The prompt comes from the third launch on, but not within two days of a "later". */
    @Test
    public void rateDialogDueOnThirdLaunchUnlessLaterWithinTwoDays() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dratevan.prefs", 0).edit().putBoolean("skipIntro", true).commit();
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        SharedPreferences prefs = a.getSharedPreferences("apprater", 0);
        // First two checks: too few launches for the prompt.
        assertFalse(AppRater.showRateDialogIfDue(a));
        assertFalse(AppRater.showRateDialogIfDue(a));
        // 86,400,000 ms; 3 * day stays a long.
        long day = 24 * 3600 * 1000L;
        prefs.edit().putLong("later", System.currentTimeMillis() - day).commit();
        // Third check, but a "later" one day old is inside the two-day hold.
        assertFalse(AppRater.showRateDialogIfDue(a));
        prefs.edit().putLong("later", System.currentTimeMillis() - 3 * day).commit();
        // Three days after "later" the hold is over.
        assertTrue(AppRater.showRateDialogIfDue(a));
    }
}
