/*
 * Stand-in for the Vungle SDK's ad view listener type.
 */
package com.vungle.warren.ui;

public interface ViewListener {
}
