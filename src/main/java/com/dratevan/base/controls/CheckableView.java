/*
 * A plain View that holds a checked flag and exposes it as the state_checked drawable state, so
 * state-list drawables follow it.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckableView extends View implements Checkable {

  public CheckableView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheckableView(Context context) {
    this(context, null);
  }

  protected boolean checked;

  @Override
  public void setChecked(boolean checkedValue) {
    checked = checkedValue;
    // Makes onCreateDrawableState run again, so the drawables reflect the new value.
    refreshDrawableState();
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }

  private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // Reserves one extra slot so that merging CHECKED_STATE fits into the array the superclass
    // returns.
    extraSpace++;
    final int[] drawableState = super.onCreateDrawableState(extraSpace);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE);
    }
    return drawableState;
  }
}
