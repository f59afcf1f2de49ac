/*
 * Activity callbacks plus one notification carrying the chosen source as an int.
 */
package com.dratevan.base.controls;

import com.dratevan.base.activities.ActivityCallbacks;

public interface SourceSelectionListener extends ActivityCallbacks {
  void onSourceSelected(int value);
}
