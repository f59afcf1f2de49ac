/*
 * Base adapter that remembers one selected position, starting at 0, and refreshes its views
 * whenever it is set.
 */
package com.dratevan.base.controls;

import android.widget.BaseAdapter;

public abstract class SelectionAdapter extends BaseAdapter {

	private int selection = 0;

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
		notifyDataSetChanged();
	}

}
