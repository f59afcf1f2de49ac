/*
 * Stand-in for the Vungle SDK's JSON parser type.
 */
package com.vungle.warren.utility;

public interface JsonParser {
}
