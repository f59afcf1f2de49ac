/*
 * Stand-in for the Vungle SDK's job settings.
 */
package com.vungle.warren.tasks;

public class JobConfigs {
    /**
     * Asks the SDK to fetch its settings again.
     */
    public interface ReconfigureHook {
        void onReconfigure();
    }
}
