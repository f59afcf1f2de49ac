package com.dratevan.appodeal;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dratevan.base.activities.AppMainIntro;
import com.dratevan.base.activities.StartActivity;
import com.dratevan.photofunfree2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The consent result screen: the text of the choice, and close back to the caller or home. */
@RunWith(RobolectricTestRunner.class)
public class GDPRResultActivityTest {

    /**
     * Opens the result screen for a choice and caller, checks its texts, clicks close and returns
     * the class name of the activity started next.
     */
    private static String closeTo(boolean agreed, String caller, int text) {
        Intent intent = GDPRResultActivity.createIntent(RuntimeEnvironment.getApplication(), agreed, caller);
        Activity a = Robolectric.buildActivity(GDPRResultActivity.class, intent).setup().get();
        assertEquals(a.getString(text), ((TextView) a.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("CLOSE", ((TextView) a.findViewById(R.id.tv_close)).getText().toString());
        a.findViewById(R.id.ll_button_close).performClick();
        // Close finishes the screen as well as starting the next one.
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsChoiceAndClosesToCallerElseLaunchActivity() {
        assertEquals(AppMainIntro.class.getName(), closeTo(true, AppMainIntro.class.getName(), R.string.gdpr_agree_text));
        // A null caller and a name no class has both fall back to StartActivity.
        assertEquals(StartActivity.class.getName(), closeTo(false, null, R.string.gdpr_disagree_text));
        assertEquals(StartActivity.class.getName(), closeTo(false, "no.such.Activity", R.string.gdpr_disagree_text));
    }
}
