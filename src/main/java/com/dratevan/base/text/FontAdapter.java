/*
 * Lists the fonts known to the application's FontManager, one grid cell per family name, each cell
 * a square LabelControl drawing the sample "Abc" in that font. Positions are indices into the
 * manager's family list, the same indices that getTypeface and getFontName use, and each cell's
 * tag holds the family name.
 */
package com.dratevan.base.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dratevan.base.ListenerApplication;
import com.dratevan.base.controls.LabelControl;
import com.dratevan.base.controls.SelectionAdapter;

public class FontAdapter extends SelectionAdapter {

    private final int itemWidth;
    private final Context context;
    private final FontManager fontManager;


    public FontAdapter( Context context, int itemWidth ) {
        this.context = context;
        this.itemWidth = itemWidth;
        fontManager = ((ListenerApplication)context.getApplicationContext()).fontManager.get();
    }

    @Override
    public int getCount() {
        return fontManager.getFamilyNames().size();
    }

    @Override
    public Object getItem(int position) {
        return getFontName( position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LabelControl t = (LabelControl)view;

        // paint with the font at this position
        Paint p = new Paint();
        // The Paint is new on each call: white fill, text size 20 scaled pixels (scaledDensity
        // times 20, so 40 px at scaledDensity 2); getTypeface falls back to the first font for a
        // position past the end.
        p.setStyle( Paint.Style.FILL );
        p.setTypeface( fontManager.getTypeface( position ) );
        final float sp = context.getResources().getDisplayMetrics().scaledDensity;
        p.setTextSize( sp * 20 );
        p.setColor( Color.WHITE );

        if ( t == null ) {
            t = new LabelControl( context, itemWidth, itemWidth );
            t.setLayoutParams( new AbsListView.LayoutParams( itemWidth, itemWidth ) );
        }

        t.setPaint( p );
        t.setText( "Abc" );
        t.relayout();
        t.setTag( getFontName( position ) );
        t.setChecked( position == getSelection() );
        return t;
    }

    /**
     * List.get throws for a position outside the family list.
     */
    public String getFontName( int position ) {
        return fontManager.getFamilyNames().get( position );
    }
}
