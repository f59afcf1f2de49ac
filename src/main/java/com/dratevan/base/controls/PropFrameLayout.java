/*
 * A FrameLayout that, when its background drawable has a positive intrinsic width, takes its
 * height from the drawable's aspect ratio. It scales the padding given at construction by the
 * measured width relative to 320 dp, then measures children to fill it exactly. Otherwise it
 * measures as a normal FrameLayout.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class PropFrameLayout extends FrameLayout {

  /**
   * Background height over width; zero or -1 means no ratio is applied.
   */
  private float aspectRatio;

  /**
   * Padding from construction, kept so each measure pass scales the original values rather than
   * already scaled ones.
   */
  private final float[] basePadding = new float[4];

  public PropFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PropFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    basePadding[0] = this.getPaddingLeft();
    basePadding[1] = this.getPaddingTop();
    basePadding[2] = this.getPaddingRight();
    basePadding[3] = this.getPaddingBottom();
  }

  @Override
  public void setBackgroundDrawable(Drawable d) {
    if (d != null && d.getIntrinsicWidth() > 0) {
      aspectRatio = (float) d.getIntrinsicHeight() / d.getIntrinsicWidth();
    } else {
      aspectRatio = -1.0F;
    }
    super.setBackgroundDrawable(d);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (aspectRatio <= 0.0F) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Resolve own size; unless the parent fixes it, the width is the background's
    int measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // A 600x300 background gives a ratio of 0.5, so a width of 1080 px yields a height of 540.
    int measuredHeight = (int) (aspectRatio * measuredWidth);

    // Save self dimensions
    setMeasuredDimension(measuredWidth, measuredHeight);

    // Calculate padding
    float scale = (float) measuredWidth
        / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F, getContext().getResources()
            .getDisplayMetrics());
    this.setPadding((int) (basePadding[0] * scale), (int) (basePadding[1] * scale),
        (int) (basePadding[2] * scale), (int) (basePadding[3] * scale));

    // Measure the children within the size and padding just set
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        // Children get the full measured size as exact specs; measureChildWithMargins then
        // subtracts the scaled padding and each child's margins.
        measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), 0,
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY), 0);
      }
    }
  }

}
