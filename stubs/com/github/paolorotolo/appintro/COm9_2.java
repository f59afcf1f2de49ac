/*
 * Stand-in for the intro activity of the AppIntro library (kept under an obfuscated name): shows the
 * added slides one at a time with Skip / Next / Done buttons. Member names are the ones the callers
 * use.
 */
package com.github.paolorotolo.appintro;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro screen: subclasses add their slides in {@link #cOm7(Bundle)}. Skip calls {@link #LPT1()},
 * Next moves to the next slide and calls {@link #coM9()}, Done on the last slide calls
 * {@link #lpT6()}. The layout is built in code.
 */
public abstract class COm9_2 extends Activity {
    /**
     * A fixed id, so slides restored after a configuration change find their container again.
     */
    private static final int CONTAINER_ID = android.R.id.tabcontent;
    private static final String STATE_SLIDE = "slide";

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        final LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = addButton(bar, "Skip", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LPT1();
            }
        });
        nextButton = addButton(bar, "Next", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSlide(current + 1);
                coM9();
            }
        });
        doneButton = addButton(bar, "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lpT6();
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cOm7(savedInstanceState);
        showSlide(savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_SLIDE));
    }

    private Button addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        final Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void showSlide(int index) {
        if (index < 0 || index >= slides.size()) {
            return;
        }
        current = index;
        getFragmentManager().beginTransaction().replace(CONTAINER_ID, slides.get(index)).commit();
        final boolean last = index == slides.size() - 1;
        skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SLIDE, current);
    }

    /**
     * Init: add the slides here; called from onCreate.
     */
    public abstract void cOm7(Bundle savedInstanceState);

    /**
     * Adds a slide, in showing order.
     */
    public void lpT3(Fragment slide) {
        slides.add(slide);
    }

    /**
     * Skip was pressed.
     */
    public void LPT1() {
    }

    /**
     * Done was pressed on the last slide.
     */
    public void lpT6() {
    }

    /**
     * The shown slide changed.
     */
    public void coM9() {
    }
}
