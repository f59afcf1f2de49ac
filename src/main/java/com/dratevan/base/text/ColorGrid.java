package com.dratevan.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dratevan.base.controls.CheckableGridView;

/**
 * Grid of color cells whose size comes from the layout's columnWidth attribute.
 */
public class ColorGrid extends CheckableGridView {

    public ColorGrid( Context context, AttributeSet attrs ) {
        super( context, attrs );

        // read columnWidth attribute
        TypedArray styledAttrs = context.obtainStyledAttributes( attrs, new int [] { android.R.attr.columnWidth } );
        // -1 when columnWidth is missing, which would give the adapter negative sizes.
        int cellSize = styledAttrs.getDimensionPixelOffset( 0, -1 );
        styledAttrs.recycle();

        // setup adapter
        ColorAdapter adapter = new ColorAdapter( context, cellSize );
        adapter.highlightColor = 0xff00ff00;
        setAdapter( adapter );
    }

    public int getCheckedColor() {
        // the checked position counts adapter items, not the visible children of a scrolled grid
        return ((ColorAdapter)getAdapter()).colorAt( getCheckedPositionOrZero() );
    }
}
