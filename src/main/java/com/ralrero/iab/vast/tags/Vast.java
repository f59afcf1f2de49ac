/*
 * Parses a VAST XML string into a root tag that holds its Ad children. parse creates an Android
 * pull parser, moves to the first tag and hands the parser to the constructor. The constructor
 * checks that the tag is VAST, builds an Ad for each Ad child and skips any other child, then
 * checks that it ends on VAST's closing tag.
 */
package com.ralrero.iab.vast.tags;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Vast extends BaseTag {
    private static final String[] attributeNames = {
            "version"
    };

    private final List<Ad> ads = new ArrayList<>();

    Vast(XmlPullParser xmlPullParser) throws Exception {
        super(xmlPullParser);
        xmlPullParser.require(XmlPullParser.START_TAG, null, "VAST");
        // Stops at the first END_TAG at this depth, which must be VAST's own closing tag; a document
        // that ends before it throws.
        while (next(xmlPullParser) != XmlPullParser.END_TAG) {
            if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xmlPullParser.getName();
            if (isNamed(name, "Ad")) {
                ads.add(new Ad(xmlPullParser));
            } else {
                skip(xmlPullParser);
            }
        }
        xmlPullParser.require(XmlPullParser.END_TAG, null, "VAST");
    }

    /**
     * Parses a VAST document.
     */
    public static Vast parse(String xml) throws Exception {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(new StringReader(xml));
        // nextTag moves past the prolog and whitespace to the root start tag, and throws if the
        // first content is not a tag.
        xmlPullParser.nextTag();
        return new Vast(xmlPullParser);
    }

    @Override
    public String[] getAttributeNames() {
        return attributeNames;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public boolean hasAds() {
        return ads != null && ads.size() > 0;
    }
}
