/*
 * Contract for objects that process an Android Intent passed to them.
 */
package com.dratevan.base;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
