/*
 * Keeps a single checked item in a GridView whose adapter must be a SelectionAdapter, which stores
 * the checked position. Each click unchecks the previously checked visible cell, calls
 * onCheckChanged, checks the clicked cell, records the new position and then calls onItemChecked,
 * so subclasses can react through the two hooks.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.GridView;

/**
 * A Gridview that support single selection.
 */
public class CheckableGridView extends GridView {
  public CheckableGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setOnItemClickListener(new OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        performItemCheck(view, position);
      }
    });
  }

  /**
   * Sets the checked position on the current adapter
   */
  public void setCheckedAtPosition(int position) {
    // Only records the position in the adapter; no visible cell's Checkable state is changed here.
    SelectionAdapter adapter = (SelectionAdapter)this.getAdapter();
    if (adapter != null) {
      adapter.setSelection(position);
    }
  }

  protected void performItemCheck(View view, int position) {
    SelectionAdapter adapter = (SelectionAdapter)this.getAdapter();
    if (adapter != null) {
      // Unchecks the previous item through getChildAt, which indexes visible children from the
      // first visible position; an item scrolled out of view gives null.
      if (adapter.getSelection() >= 0) {
        View oldView = this.getChildAt(adapter.getSelection() - getFirstVisiblePosition());
        setViewChecked(oldView, false);
        // Runs before the adapter is updated, so getSelection still returns the old position here;
        // oldView may be null.
        onCheckChanged(oldView, adapter.getSelection(), position);
      }
      setViewChecked(view, true);

      adapter.setSelection(position);

      onItemChecked(view, position);
    }
  }

  protected void onItemChecked(View view, int position) {
  }

  protected void onCheckChanged(View oldView, int oldPosition, int newPosition) {
  }

  private void setViewChecked(View view, boolean checked) {
    // Null views and views that do not implement Checkable are ignored.
    if (view != null) {
      Class<? extends View> cls = view.getClass();
      if (Checkable.class.isAssignableFrom(cls)) {
        ((Checkable)view).setChecked(checked);
      }
    }
  }

  public int getCheckedPosition() {
    SelectionAdapter adapter = (SelectionAdapter)this.getAdapter();
    if (adapter != null) {
      return adapter.getSelection();
    }
    // Returns -1 when no adapter is set.
    return -1;
  }

  public int getCheckedPositionOrZero() {
    int checkedPos = getCheckedPosition();
    // Any negative position, meaning nothing is checked, is clamped to 0.
    if (checkedPos < 0)
      checkedPos = 0;
    return checkedPos;
  }
}
