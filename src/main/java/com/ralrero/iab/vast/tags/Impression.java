/*
 * An Impression tag whose parsing is left entirely to BaseTag's constructor.
 */
package com.ralrero.iab.vast.tags;

import org.xmlpull.v1.XmlPullParser;

public class Impression extends BaseTag {

    Impression(XmlPullParser xmlPullParser) throws Exception {
        super(xmlPullParser);
    }
}
