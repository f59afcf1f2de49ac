/*
 * Editor actions that a host activity exposes to the toolbars, beyond ActivityCallbacks.
 */
package com.dratevan.base.controls;

import com.dratevan.base.activities.ActivityCallbacks;

public interface EditorListener extends ActivityCallbacks {

	void removeSpice();

	void flipSpice();

    void editText();

    void setEditMode(int kind);
}
