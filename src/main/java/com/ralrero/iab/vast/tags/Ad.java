package com.ralrero.iab.vast.tags;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * An {@code <Ad>} of a VAST document: its impression and tracking URLs, the video's click-through
 * URL and media files, wherever they stand inside it.
 */
public class Ad extends BaseTag {
    /**
     * Read by BaseTag's constructor before this class's instance fields are set, so it has to be
     * static.
     */
    private static final String[] attributeNames = {
            "id"
    };

    private final List<Impression> impressions = new ArrayList<>();
    private final List<TrackingEvent> trackingEvents = new ArrayList<>();
    private final List<String> mediaFiles = new ArrayList<>();
    private String clickThrough;

    /**
     * The parser must stand on the Ad start tag; the constructor returns with it on the matching
     * end tag.
     */
    Ad(XmlPullParser xmlPullParser) throws Exception {
        super(xmlPullParser);
        // Counts open tags inside Ad. nextText on the known leaf tags consumes their end tag, so
        // only other tags change the depth.
        int depth = 1;
        while (depth != 0) {
            int event = next(xmlPullParser);
            if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.START_TAG) {
                String name = xmlPullParser.getName();
                if (isNamed(name, "Impression")) {
                    Impression impression = new Impression(xmlPullParser);
                    impression.readText(xmlPullParser);
                    impressions.add(impression);
                } else if (isNamed(name, "Tracking")) {
                    TrackingEvent trackingEvent = new TrackingEvent(xmlPullParser);
                    trackingEvent.readText(xmlPullParser);
                    trackingEvents.add(trackingEvent);
                } else if (isNamed(name, "ClickThrough")) {
                    // A later ClickThrough replaces an earlier one.
                    clickThrough = xmlPullParser.nextText().trim();
                } else if (isNamed(name, "MediaFile")) {
                    // Only the trimmed text of each MediaFile is kept; its attributes are dropped.
                    mediaFiles.add(xmlPullParser.nextText().trim());
                } else {
                    // Other tags are entered, not skipped, so the known tags are found at any
                    // depth.
                    depth++;
                }
            }
        }
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }

    public List<Impression> getImpressions() {
        return impressions;
    }

    /**
     * @return the URLs to call when the event ("start", "complete", ...) happens
     */
    public List<String> getTrackingUrls(String event) {
        List<String> urls = new ArrayList<>();
        for (TrackingEvent trackingEvent : trackingEvents) {
            // event must not be null; a Tracking tag without an event attribute never matches.
            if (event.equals(trackingEvent.getAttribute("event"))) {
                urls.add(trackingEvent.getText());
            }
        }
        return urls;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public List<String> getMediaFiles() {
        return mediaFiles;
    }
}
