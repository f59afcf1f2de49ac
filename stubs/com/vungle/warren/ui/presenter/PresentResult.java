/*
 * Stand-in for the Vungle SDK's present results.
 */
package com.vungle.warren.ui.presenter;

public class PresentResult {
    public enum ViewResult {
    }

    public enum ViewEvent {
    }
}
