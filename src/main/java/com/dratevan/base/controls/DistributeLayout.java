/*
 * Spreads the visible children evenly along the layout's orientation by turning leftover space
 * into equal leading margins. After the normal LinearLayout measure, it subtracts each visible
 * child's measured size from the inner size minus padding. It then splits the remainder over the
 * gaps and writes it as the left or top margin of every visible child except the first.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratevan.base.Taggable;
import com.dratevan.base.util.LogUtils;

public class DistributeLayout extends LinearLayout implements Taggable {

	public DistributeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With fewer than two children there is no gap to fill, so existing margins are left
		// untouched.
		if (getChildCount() < 2)
			return;
		boolean horizontal = getOrientation() == LinearLayout.HORIZONTAL;
		int total = horizontal ? getMeasuredWidth() - (getPaddingLeft() + getPaddingRight())
				: getMeasuredHeight() - (getPaddingTop() + getPaddingBottom());
		int sum = total;
		int cnt = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View v = getChildAt(i);
			if (v.getVisibility() == View.GONE)
				continue;
			cnt++;
			int w = 0;
			if (horizontal) {
				LogUtils.logTagged(this, "total=%d, child=%d, w=%d", total, i, v.getMeasuredWidth());
				w = v.getMeasuredWidth();
			} else {
				w = v.getMeasuredHeight();
			}
			sum -= w;
		}
		// This guards the division below, since one visible child would give cnt - 1 = 0.
		if (cnt < 2)
			return;
		boolean isFirst = true;
		// For example, an inner width of 300 with three visible 60 px children leaves sum 120, so
		// space is 120 / 2 = 60; the integer division drops any remainder.
		int space = sum / (cnt - 1);
		LogUtils.logTagged(this, "total=%d, free=%d, margin=%d", total, sum, space);
		for (int i = 0; i < childCount; i++) {
			View v = getChildAt(i);
			ViewGroup.MarginLayoutParams lp;
			lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			// The margin is reset before the GONE check, so gone children and the first visible
			// child keep no stale margin.
			if (horizontal)
				lp.leftMargin = 0;
			else
				lp.topMargin = 0;
			if (v.getVisibility() == View.GONE)
				continue;
			if (isFirst) {
				isFirst = false;
				continue;
			}
			if (horizontal)
				lp.leftMargin = space;
			else
				lp.topMargin = space;
		}
	}

	@Override
	public String getTag() {
		return "DistributeLayout";
	}
}
