package com.applovin.impl.mediation.debugger.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.adview.LoadingSpinnerView;
import com.applovin.impl.mediation.debugger.model.NetworkInfo;
import com.applovin.impl.sdk.CoreSdk;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.sdk.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MediationDebuggerListActivityTest {
    @Test
    public void showsTheSpinnerUntilLoadedAndOpensTheClickedNetwork() {
        ActivityController<MediationDebuggerListActivity> controller =
                Robolectric.buildActivity(MediationDebuggerListActivity.class).create();
        MediationDebuggerListActivity activity = controller.get();
        NetworkListAdapter adapter = new NetworkListAdapter();
        activity.setListAdapter(adapter, new CoreSdk(activity));
        controller.start();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The spinner is expected as the last child of the content frame, above the list.
        View spinner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(spinner instanceof LoadingSpinnerView);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        adapter.setNetworks(Arrays.asList(new NetworkInfo("AdColony"), new NetworkInfo("AdMob")));
        // Delivering the networks removes the spinner, leaving only the list.
        assertEquals(1, content.getChildCount());
        ListView list = activity.findViewById(R.id.listView);
        assertSame(adapter, list.getAdapter());
        // Position 1 is the AdMob row; its click should start the detail activity for that
        // network.
        adapter.getView(1, null, list).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaxDebuggerDetailActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so its title shows which network the intent carried.
        MaxDebuggerDetailActivity detail = Robolectric.buildActivity(MaxDebuggerDetailActivity.class, started).setup().get();
        assertEquals("AdMob", detail.getTitle().toString());
    }
}
