/*
 * A tracking event tag parsed by BaseTag, which reports "event" as its only attribute name.
 */
package com.ralrero.iab.vast.tags;

import org.xmlpull.v1.XmlPullParser;

public class TrackingEvent extends BaseTag {
    private static final String[] attributeNames = {
            "event"
    };

    TrackingEvent(XmlPullParser xmlPullParser) throws Exception {
        super(xmlPullParser);
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }
}
