/*
 * Stand-in for the Vungle SDK's ad policy: it has no rules.
 */
package com.vungle.warren;

public class AdPolicy {
}
