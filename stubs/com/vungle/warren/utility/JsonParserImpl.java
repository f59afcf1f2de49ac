/*
 * Stand-in for the Vungle SDK's JSON parser.
 */
package com.vungle.warren.utility;

public class JsonParserImpl implements JsonParser {
}
