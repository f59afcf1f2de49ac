/*
 * An image button that cycles its state 0, 1, 2, 0 on every click and shows the background
 * drawable given for each state in XML.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

/**
 * Three-states (toggle) button, to use specify drawables in XML.
 */
public class ThreeStatesButton extends AppCompatImageButton {
  private int state;
  private final int stateCount = 3;
  private final Drawable[] stateDrawables = new Drawable[stateCount];

  public ThreeStatesButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThreeStatesButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    int initialState;
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThreeStatesButton);
    {
      try {
        // Attribute index 3 holds the initial state, defaulting to 0, and indices 0 to 2 hold the
        // per-state drawables; the array is recycled even if reading fails.
        initialState = typedArray.getInteger(3, 0);
        stateDrawables[0] = typedArray.getDrawable(0);
        stateDrawables[1] = typedArray.getDrawable(1);
        stateDrawables[2] = typedArray.getDrawable(2);
      } finally {
        typedArray.recycle();
      }
    }
    setState(initialState);
  }

  @Override
  public boolean performClick() {
    // The state advances before the click listeners run, so they see the new state.
    setState(state + 1);
    super.performClick();
    return true;
  }

  public int getState() {
    return state;
  }

  public void setState(int stateValue) {
    // stateValue must not be negative, since Java's % keeps the sign; otherwise it wraps, so 3
    // becomes 0 and 5 becomes 2. A missing drawable gives a null background.
    state = stateValue % stateCount;
    ViewUtils.setBackground(this, stateDrawables[state]);
  }
}
