/*
 * A text entry row that inflates its layout into itself and exposes the input field and its accept
 * and cancel buttons for the owner to wire up.
 */
package com.dratevan.base.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

public class TextInput extends LinearLayout {

    public final ImageButton acceptButton, cancelButton;
    public final EditText inputText;


    public TextInput( Context context, AttributeSet attrs ) {
        super( context, attrs );

        ViewUtils.inflateSafely( context, R.layout.textinput, this );

        // These lookups work only after the inflation above has run.
        inputText = (EditText)findViewById( R.id.input_text );
        acceptButton = (ImageButton)findViewById( R.id.input_text_accept );
        cancelButton = (ImageButton)findViewById( R.id.input_text_cancel );
    }
}
