package com.applovin.impl.mediation.debugger.ui.details.items;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.mediation.debugger.ui.details.NetworkDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkDetailListItemViewModelTest {
    @Test
    public void aRowShowsItsTitleAsTitleAndItsDetailAsDetail() {
        NetworkDetailListItemViewModel row = NetworkDetailListItemViewModel.builder(new NetworkDetails.Network())
                .setText("AdMob").setDetailSpannedText("ready").setDetailText("ready").build();
        // The spanned detail is set but does not appear; toString shows text and detailText only.
        assertEquals("NetworkDetailListItemViewModel{text=AdMob, detailText=ready}", row.toString());
    }
}
