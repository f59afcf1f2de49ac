package com.ralrero.iab.vast.tags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class VastTest {
    @Test
    public void aDocumentParsesIntoItsAdsWithImpressionsAndTrackingEvents() throws Exception {
        // The Ad inside Extensions is no top-level ad: only one is counted below.
        Vast vast = Vast.parse("<?xml version='1.0'?><VAST version='2.0'><Extensions><Ad>not one</Ad></Extensions>"
                + "<Ad id='7'><InLine><AdTitle>t</AdTitle><Impression><![CDATA[ http://a/imp ]]></Impression>"
                + "<Creatives><Creative><Linear><TrackingEvents><Tracking event='start'>http://a/s</Tracking>"
                + "<Tracking event='midpoint'>http://a/m</Tracking></TrackingEvents><VideoClicks>"
                + "<ClickThrough>http://a/c</ClickThrough></VideoClicks></Linear></Creative></Creatives></InLine></Ad>"
                + "</VAST>");
        assertEquals("2.0", vast.getAttribute("version"));
        assertEquals(1, vast.getAds().size());
        Ad ad = vast.getAds().get(0);
        assertEquals("7", ad.getAttribute("id"));
        // Whitespace around the CDATA text is trimmed.
        assertEquals("http://a/imp", ad.getImpressions().get(0).getText());
        assertEquals(Collections.singletonList("http://a/s"), ad.getTrackingUrls("start"));
        // An event without tracking gives an empty list.
        assertEquals(Arrays.asList(), ad.getTrackingUrls("complete"));
        assertEquals("http://a/c", ad.getClickThrough());
        // A self-closing VAST element parses, with no ads.
        assertFalse(Vast.parse("<VAST version='3.0'/>").hasAds());
        // An unclosed root is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Vast.parse("<VAST version='3.0'><Error/>"));
    }
}
