/*
 * A grid of font samples backed by FontAdapter, sized from the layout's columnWidth attribute,
 * that reads and sets its checked cell by family name.
 */
package com.dratevan.base.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dratevan.base.ListenerApplication;
import com.dratevan.base.controls.CheckableGridView;

public class FontGrid extends CheckableGridView {

    public FontGrid(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read columnWidth attribute
        TypedArray styledAttrs = context.obtainStyledAttributes( attrs, new int [] { android.R.attr.columnWidth } );
        // Falls back to -1 when the attribute is absent.
        int cellSize = styledAttrs.getDimensionPixelOffset( 0, -1 );
        styledAttrs.recycle();

        // setup adapter
        setAdapter( new FontAdapter( context, cellSize ) );
    }

    public String getCheckedFontName() {
        // the checked position counts adapter items, not the visible children of a scrolled grid
        return ((FontAdapter)getAdapter()).getFontName( getCheckedPositionOrZero() );
    }

    /**
     * A name that indexOfFamily does not find yields index 0, so an unknown name checks the first
     * font.
     */
    public void setCheckedFontName( String fontName ) {
        FontManager manager = ((ListenerApplication)getContext().getApplicationContext()).fontManager.get();
        setCheckedAtPosition( manager.indexOfFamily( fontName ) );
    }
}
