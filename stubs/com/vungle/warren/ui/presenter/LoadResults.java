/*
 * Stand-in for the Vungle SDK's load results.
 */
package com.vungle.warren.ui.presenter;

public class LoadResults {
    public enum LoadResult {
    }
}
