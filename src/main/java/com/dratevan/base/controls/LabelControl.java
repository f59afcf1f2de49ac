/*
 * Draws one line of text centred in a fixed box over what CheckableView draws, in blue while
 * checked. layoutText stores a paint copy and the text position, and draw only reads them, so
 * relayout must run after setPaint or setText and before the first draw.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class LabelControl extends CheckableView {
    private final int width;
    private final int height;
    private Paint textPaint;
    private String text = "";
    private Paint highlightPaint;
    private Rect textBounds = new Rect();
    private int textX;
    private int baselineY;

    public LabelControl(Context ctx, int w, int h) {
        super(ctx);

        width = w;
        height = h;
    }

    public void setPaint(Paint p) {
        textPaint = p;
    }

    public void setText(String s) {
        text = s != null ? s : "";
    }

    public void relayout() {
        layoutText(checked);
    }

    private void layoutText(boolean checked) {
        if (textPaint != null) {
            highlightPaint = buildPaint(checked);
            highlightPaint.getTextBounds(text, 0, text.length(), textBounds);
            // E.g. a 200x50 box with 80x20 text bounds gives x 60 and baseline 20 + 15 = 35.
            textX = (width - textBounds.width()) / 2;
            baselineY = textBounds.height() + (height - textBounds.height()) / 2;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawText(text, textX, baselineY, highlightPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        // Layout is rebuilt from the argument before super stores it, since layoutText is passed
        // the new state.
        if (this.checked != checked) {
            layoutText(checked);
        }

        super.setChecked(checked);

        invalidate();
    }

    /**
     * Works on a copy so the caller's textPaint is never recoloured.
     */
    private Paint buildPaint(boolean checked) {
        Typeface tf = textPaint.getTypeface();
        Paint highlightPaint = new Paint(textPaint);
        highlightPaint.setTypeface(tf);

        if (checked) {
            highlightPaint.setColor(Color.BLUE);
        }

        return highlightPaint;
    }
}
