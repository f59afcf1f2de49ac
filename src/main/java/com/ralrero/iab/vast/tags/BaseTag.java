package com.ralrero.iab.vast.tags;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * A tag of a VAST document: the attributes that the tag names, read where the parser stands on its
 * start, and its text for the tags that hold one.
 */
public class BaseTag {
    private static final String[] NO_ATTRIBUTES = {};

    private final Map<String, String> attributes = new HashMap<>();
    private String text;

    /**
     * getAttributeNames runs here, before any subclass field is initialized, so overrides must
     * return a static value.
     */
    BaseTag(XmlPullParser xmlPullParser) throws Exception {
        for (String attributeName : getAttributeNames()) {
            // A missing attribute is stored as null, the same as for a name never asked for.
            attributes.put(attributeName, xmlPullParser.getAttributeValue(null, attributeName));
        }
    }

    public String[] getAttributeNames() {
        return NO_ATTRIBUTES;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public String getText() {
        return text;
    }

    /**
     * Reads the tag's text, trimmed, up to its end tag.
     */
    void readText(XmlPullParser xmlPullParser) throws Exception {
        // The tag must hold text only; a child element makes nextText throw. The parser then
        // stands on the end tag.
        text = xmlPullParser.nextText().trim();
    }

    static boolean isNamed(String name, String tagName) {
        return tagName.equals(name);
    }

    /**
     * @return the next event inside the tag; the document must not end there
     */
    static int next(XmlPullParser xmlPullParser) throws Exception {
        int event = xmlPullParser.next();
        // Without this check the depth loops would spin forever on a truncated document, since
        // next keeps returning END_DOCUMENT.
        if (event == XmlPullParser.END_DOCUMENT) {
            throw new IllegalStateException("document ends inside a tag");
        }
        return event;
    }

    /**
     * Skips the tag where the parser stands, with all it holds.
     */
    static void skip(XmlPullParser xmlPullParser) throws Exception {
        // Returns with the parser on the matching end tag.
        int depth = 1;
        while (depth != 0) {
            switch (next(xmlPullParser)) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }
}
