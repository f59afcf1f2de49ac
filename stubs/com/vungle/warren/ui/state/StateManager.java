/*
 * Stand-in for the Vungle SDK's saved-state manager type.
 */
package com.vungle.warren.ui.state;

public interface StateManager {
}
