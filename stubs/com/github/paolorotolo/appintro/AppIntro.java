/*
 * Stand-in for the intro activity of the AppIntro library: shows the added slides one at a time with
 * Skip / Next / Done buttons. Member names are the ones the callers use.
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
 * Intro screen: subclasses add their slides in {@link #init(Bundle)}. Skip calls
 * {@link #onSkipPressed()}, Next moves to the next slide and calls {@link #onSlideChanged()}, Done on
 * the last slide calls {@link #onDonePressed()}. The layout is built in code.
 */
public abstract class AppIntro extends Activity {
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
                onSkipPressed();
            }
        });
        nextButton = addButton(bar, "Next", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSlide(current + 1);
                onSlideChanged();
            }
        });
        doneButton = addButton(bar, "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        init(savedInstanceState);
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
    public abstract void init(Bundle savedInstanceState);

    /**
     * Adds a slide, in showing order.
     */
    public void addSlide(Fragment slide) {
        slides.add(slide);
    }

    /**
     * Skip was pressed.
     */
    public void onSkipPressed() {
    }

    /**
     * Done was pressed on the last slide.
     */
    public void onDonePressed() {
    }

    /**
     * The shown slide changed.
     */
    public void onSlideChanged() {
    }
}
