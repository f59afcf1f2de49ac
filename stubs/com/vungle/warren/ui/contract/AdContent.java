/*
 * Stand-in for the Vungle SDK's ad content type.
 */
package com.vungle.warren.ui.contract;

public interface AdContent {
}
