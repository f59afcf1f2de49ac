/*
 * Activity callbacks plus notifications for a control being shown or hidden.
 */
package com.dratevan.base.controls;

import com.dratevan.base.activities.ActivityCallbacks;

public interface ControlCallbacks extends ActivityCallbacks {
    void onShow();
    void onHide();
}
