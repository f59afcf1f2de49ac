/*
 * Drives a text-editing panel with three modes, typing, font picking and color picking, each
 * identified by the view ID of its button and kept in state; setState stores the mode and
 * updateViews shows the matching controls. Alignment clicks, opacity changes, color seek bar
 * changes (applied after a 50 ms delay), data changes of either grid, and accept or cancel all end
 * in notifyListener, which calls the ToolbarListener held in colorAdapter. setValue loads a
 * PageInfo into the controls and saveState writes them back, using title, summary, offset, length,
 * status and pageCount for the same controls in both directions.
 */
package com.dratevan.base.text;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.controls.Settable;
import com.dratevan.base.cache.PageCacheProto.PageInfo;
import com.dratevan.base.util.ColorUtils;
import com.dratevan.base.util.KeyboardUtil;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.base.controls.ThreeStatesButton;
import com.dratevan.photofunfree2.R;

public class TextToolbar extends LinearLayout implements View.OnClickListener, Settable<PageInfo> {

    public interface ToolbarListener {
        public void onToolbarChanged( TextToolbar toolbar );
    }

    private final TextInput textInput;
    private final View topBar, container;
    private final ThreeStatesButton aligner;
    private final ImageButton typewriterButton, fontPickerButton, colorPickerButton;
    private final ColorGrid colorGrid;
    private final FontGrid fontGrid;
    private View opacityLayout;
    private final SeekBar opacitySeekBar, colorSeekBar;
    private final int halfHeight;
    /**
     * Holds the ID of the button whose mode is shown; it is changed only through setState, so the
     * views stay in step.
     */
    private int state;
    private final Handler handler;
    /**
     * Receives every change notification; it may be null, in which case notifications are dropped.
     */
    public ToolbarListener colorAdapter;
    /**
     * The accepted text; typing mode refills the input from it, and cancel restores it.
     */
    public String text = "";


    public TextToolbar( Context context ) {
        super( context );

        ViewUtils.inflateSafely( context, R.layout.texttoolbar, this );

        // save half the height of the screen
        halfHeight = context.getResources().getDisplayMetrics().heightPixels / 2;

        // top bar
        topBar = findViewById( R.id.text_toolbar_top );

        // typewriter, font picker and color picker
        container = findViewById( R.id.text_toolbar_container );

        // left-align, center and right-align buttons
        aligner = (ThreeStatesButton)findViewById( R.id.text_aligner );
        // Only notifies; saveState reads the aligner's state later.
        aligner.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        notifyListener();
                    }
                }
        );

        // font picker
        fontGrid = (FontGrid)findViewById( R.id.text_fontgrid );
        // Starts with the first font checked, before the adapter observer below is registered.
        fontGrid.setCheckedAtPosition( 0 );

        // color picker, opacity slider and color range slider
        colorGrid = (ColorGrid)findViewById( R.id.text_colorgrid );
        colorGrid.setCheckedAtPosition( 0 );

        opacitySeekBar = (SeekBar)findViewById( R.id.text_opacity_seekbar );
        opacityLayout = findViewById( R.id.text_opacity_seekbar_layout );
        colorSeekBar = (SeekBar)findViewById( R.id.text_color_seekbar );

        // callback for color seek bar
        handler = new Handler();
        // Debounces the color seek bar: each change drops whatever is still pending on this
        // handler and schedules a new update 50 ms later. Events at 0, 20 and 40 ms therefore
        // apply only the color from 40 ms, at 90 ms.
        colorSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                        // cancel previous call to handler
                        handler.removeCallbacksAndMessages( null );

                        // apply the new color after a short delay
                        final int color = progressToColor( seekBar, progress );
                        // The color is computed now and captured, so the delayed task uses the
                        // progress of its own event.
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        ColorAdapter adapter = (ColorAdapter)colorGrid.getAdapter();

                                        long t1 = System.currentTimeMillis();
                                        // The new color becomes the middle color of the grid's
                                        // gradient; notifyDataSetChanged then rebuilds the cells
                                        // with it.
                                        adapter.highlightColor = color;
                                        LogUtils.logFormatted( "TextToolbar", "findColorBySeekbarPosition took %d ms", System.currentTimeMillis() - t1 );

                                        // show changes and notify toolbar listener
                                        t1 = System.currentTimeMillis();
                                        adapter.notifyDataSetChanged();
                                        LogUtils.logFormatted( "TextToolbar", "adapter.notifyDataSetChanged took %d ms", System.currentTimeMillis() - t1 );

                                        t1 = System.currentTimeMillis();
                                        notifyListener();
                                        LogUtils.logFormatted( "TextToolbar", "notifiyDataChanged took %d ms", System.currentTimeMillis() - t1 );
                                    }
                                },
                                50 );
                    }

                    @Override
                    public void onStartTrackingTouch( SeekBar seekBar ) {
                    }

                    @Override
                    public void onStopTrackingTouch( SeekBar seekBar ) {
                    }
                }
        );

        // Notifies on every progress change, including changes made from code such as in setValue.
        opacitySeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) {
                        notifyListener();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {}
                }
        );

        // picker buttons
        fontPickerButton = (ImageButton)findViewById( R.id.text_fontpicker );
        fontPickerButton.setOnClickListener( this );
        colorPickerButton = (ImageButton)findViewById( R.id.text_colorpicker );
        colorPickerButton.setOnClickListener( this );
        typewriterButton = (ImageButton)findViewById( R.id.text_typewrighter );
        typewriterButton.setOnClickListener( this );

        // text input
        textInput = (TextInput)findViewById( R.id.text_input );
        // onClick tells accept and cancel apart by identity; the three mode buttons fall through
        // to setState with their own ID.
        textInput.acceptButton.setOnClickListener( this );
        textInput.cancelButton.setOnClickListener( this );

        // forward event when the data of either grid changes
        final DataSetObserver observer = new DataSetObserver() {

            @Override
            public void onChanged() {
                notifyListener();
            }
        };

        // Any notifyDataSetChanged on either adapter now reaches the listener.
        fontGrid.getAdapter().registerDataSetObserver( observer );
        colorGrid.getAdapter().registerDataSetObserver( observer );

        // first time layout
        setState( R.id.text_typewrighter );
        setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
    }


    @Override
    public void onClick( View button ) {
        // Accept stores the typed text before notifying, so the listener sees the new text; it
        // then hides the keyboard and moves to font picking.
        if ( button == textInput.acceptButton ) {
            // retrieve text from input field
            text = textInput.inputText.getText().toString();

            // notify listener and change to the font picker
            notifyListener();
            KeyboardUtil.hideKeyboard( textInput.inputText );
            setState( R.id.text_fontpicker );
        }
        else if ( button == textInput.cancelButton ) {
            // hide settings, cancel text input
            notifyListener();
            KeyboardUtil.hideKeyboard( textInput.inputText );
            // Cancel notifies and switches mode like accept but leaves text unchanged, then puts
            // the last accepted text back into the field.
            setState( R.id.text_fontpicker );

            // but reset the value
            textInput.inputText.setText( text );
        }
        else
            setState( button.getId() );
    }

    public int getState() {
        return state;
    }

    private void setState( int state ) {
        this.state = state;
        updateViews();
    }

    /**
     * Converts the position of the color seek bar to a color
     *
     * @param seekBar   the seek bar
     * @param progress  the progress
     * @return          the color
     */
    protected static int progressToColor( SeekBar seekBar, int progress ) {
        // Places three anchors across the seek bar range: 0 is opaque red, max/2 is opaque green
        // and max is opaque blue. With max 100 the anchors sit at 0, 50 and 100, and with max 101
        // the middle is 50 by integer division.
        int c = ColorUtils.interpolateColor( 0, 0xffff0000, seekBar.getMax()/2, 0xff00ff00, seekBar.getMax(), 0xff0000ff, progress );
        LogUtils.logFormatted( "QQ", "TextToolbar Progress=%d, Color=%06X, max=%d, middle=%d", progress, c & 0xffffff, seekBar.getMax(), seekBar.getMax()/2 );
        return c;
    }

    private void updateViews() {
        // when typing, fill in the current text and show the keyboard
        if ( state == R.id.text_typewrighter ) {
            // Entering typing mode refills the field from text, discarding anything typed but not
            // accepted.
            textInput.inputText.setText( text );
            KeyboardUtil.showKeyboard( textInput );
        }

        // set selected states for buttons
        typewriterButton.setSelected( state == R.id.text_typewrighter );
        colorPickerButton.setSelected( state == R.id.text_colorpicker );
        fontPickerButton.setSelected( state == R.id.text_fontpicker );

        // set visibility of controls and buttons
        ViewUtils.setViewVisible( container, state != R.id.text_typewrighter );
        ViewUtils.setViewVisible( textInput, state == R.id.text_typewrighter );
        ViewUtils.setViewVisible( colorGrid, state == R.id.text_colorpicker );
        ViewUtils.setViewVisible( colorSeekBar, state == R.id.text_colorpicker );
        ViewUtils.setViewVisible( opacityLayout, state == R.id.text_colorpicker );
        ViewUtils.setViewVisible( fontGrid, state == R.id.text_fontpicker );
    }

    // notify callback
    private void notifyListener() {
        // With no listener set, this does nothing.
        if ( colorAdapter != null )
            colorAdapter.onToolbarChanged( this );
    }

    /**
     * Requires the hosting context to be an EditorActivity; any other context fails the cast.
     */
    @Override
    public void setFlag( boolean flag ) {
        ((EditorActivity)getContext()).cancelTextEdit( flag );
    }

    @Override
    public void setValue( PageInfo pageInfo ) {
        // Each setProgress below may fire the seek bar listeners when the value changes, so
        // loading a page can notify the listener and, for the color bar, schedule a delayed
        // highlight update.
        text = pageInfo.title;
        textInput.inputText.setText( text );
        fontGrid.setCheckedFontName( pageInfo.summary );
        aligner.setState( pageInfo.offset );
        colorSeekBar.setProgress( pageInfo.length );
        colorGrid.setCheckedAtPosition( pageInfo.status );
        opacitySeekBar.setProgress( pageInfo.pageCount );
    }

    @Override
    public void reset() {
    }

    public void saveState( PageInfo pageInfo ) {
        // A null pageInfo is ignored.
        if ( pageInfo != null ) {
            pageInfo.title = text;
            pageInfo.summary = fontGrid.getCheckedFontName();
            pageInfo.offset = aligner.getState();
            pageInfo.length = colorSeekBar.getProgress();
            pageInfo.status = colorGrid.getCheckedPositionOrZero();
            // Also stores the resulting color in pageNumber, which setValue does not read. The
            // color comes from the grid's current highlightColor, which lags the color seek bar by
            // up to the 50 ms delay.
            pageInfo.pageNumber = colorGrid.getCheckedColor();
            pageInfo.pageCount = opacitySeekBar.getProgress();
        }
    }
}
