/*
 * Builds the start screen's source chooser as a horizontal row. The row holds a vertical column (a
 * title sized to the screen width, a dotted divider, and one button per available source) and,
 * when a saved preview can be loaded, a clickable preview image for continuing. Source buttons and
 * the preview hand off to StartActivity.startEditorFlow, releasing the preview bitmap first.
 * refreshPreview and clearPreview share previewBitmap and continueView under the object's lock.
 * After each refresh, adjustWidth sets this view's width once the column has been measured.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dratevan.base.activities.StartActivity;
import com.dratevan.base.source.SourceException;
import com.dratevan.base.source.SourceType;
import com.dratevan.base.util.BitmapUtils;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.MemoryUtils;
import com.dratevan.photofunfree2.R;

import java.io.File;

public class ImageSourceView extends RelativeLayout {
  private Bitmap previewBitmap;
  private ImageView continueView;

  private LinearLayout outerLayout;
  private final LinearLayout innerLayout;

  public ImageSourceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageSourceView(final Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // In the layout editor no children are built; innerLayout is still assigned because it is
    // final.
    if (isInEditMode()) {
      innerLayout = null;
      return;
    }
    {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSourceView, 0, 0);
      typedArray.getBoolean(0, false);
      typedArray.recycle();
    }
    DisplayMetrics metrics = ImagePreviewHelper.getDisplayMetrics(context);
    final Resources resources = this.getResources();

    {
      // Horizontal row: the source column on the left and, when a preview exists, the continue
      // image to its right.
      outerLayout = new LinearLayout(context);
      outerLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT));
      outerLayout.setOrientation(LinearLayout.HORIZONTAL);
      outerLayout.setBackgroundColor(Color.TRANSPARENT);
      addView(outerLayout);
    }
    innerLayout = new LinearLayout(context);

    float titleSizeFloat;

    {
      innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      innerLayout.setOrientation(LinearLayout.VERTICAL);
      innerLayout.setBackgroundColor(Color.TRANSPARENT);

      outerLayout.addView(innerLayout);
      {
        TextView title = new TextView(context);
        title.setBackgroundResource(R.drawable.shape_source_title);
        // The title is measured at size 10 first, then rescaled below.
        title.setTextSize(10);
        title.setTextColor(ContextCompat.getColor(context, R.color.start_source_title_color));
        final String sourceHeader = resources.getText(R.string.title_choose_source).toString();
        title.setText(sourceHeader);
        title.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT));
        innerLayout.addView(title);

        {
          Rect textBounds = new Rect();
          title.getPaint().getTextBounds(sourceHeader, 0, sourceHeader.length(), textBounds);
          final int width = textBounds.width();
          // Scales size 10 so the title spans about 1/2.2 of the screen width. With a 1080 px
          // screen and a 200 px measured width, 10800 / 440 ≈ 24.5, truncated to 24, so the text
          // becomes about 480 px wide.
          titleSizeFloat = (int) ((metrics.widthPixels * 10) / (width * 2.2));
          title.setTextSize(titleSizeFloat);
        }
      }
      {
        {
          FrameLayout wrapper = new FrameLayout(context);
          // About 10 dp of horizontal padding around the dotted divider.
          final int wrapperPadding = (int)(metrics.density * 10);
          wrapper.setPadding(wrapperPadding, 0, wrapperPadding, 0);
          wrapper.setLayoutParams(new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          wrapper.setBackgroundColor(ContextCompat.getColor(context, R.color.start_source_button_bg));
          innerLayout.addView(wrapper);
          View line = new ImageView(context);
          line.setLayoutParams(new LinearLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
          line.setBackgroundResource(R.drawable.shape_dot_line);
          wrapper.addView(line);
        }
      }

      // Gallery is always offered; camera is offered only when its source reports support on this
      // device.
      for (SourceType source : new SourceType[] { SourceType.GALLERY, SourceType.CAMERA }) {
        if (source == SourceType.CAMERA && !source.getSource().isSupported(context)) {
          continue;
        }
        // Buttons use 1.3 times the title size, truncated: a title size of 24 gives 31.
        Button button = createSourceButton(context, source, (int) (titleSizeFloat * 1.3));
        innerLayout.addView(button);
      }
    }
  }

  private Button createSourceButton(final Context context, final SourceType source, int textHeight) {
    Button button = new Button(context);
    button.setLayoutParams(new LinearLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    button.setTypeface(null, Typeface.BOLD);

    button.setTextColor(ContextCompat.getColorStateList(context, R.color.btn_source));
    button.setGravity(Gravity.LEFT);
    button.setText(source.getTitleRes());
    button.setTextSize(textHeight);
    button.setBackgroundResource(source.getIconRes());

    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Frees memory before the source is started.
        MemoryUtils.freeMemory();
        try {
          // Clicks do nothing unless the view's context is a StartActivity.
          if (context instanceof StartActivity) {
            StartActivity activity = (StartActivity) context;
            // The editor starts only when start() reports success, and the preview is released
            // first so its bitmap does not stay in memory during editing.
            if (source.getSource().start(activity, activity)) {
              clearPreview();
              activity.startEditorFlow(source);
            }
          }
        } catch (SourceException e) {
          Toast.makeText(context, e.getMessageId(), Toast.LENGTH_LONG).show();
          LogUtils.logException("ImageSourceView", e);
        }
      }
    });
    return button;
  }

  public synchronized void clearPreview() {
    // The field is nulled before the release so a repeated call does nothing; the continue view is
    // removed only while a preview bitmap was held.
    Bitmap previewOld = previewBitmap;
    previewBitmap = null;
    if (previewOld != null) {
      ImageView continueOld = continueView;
      continueView = null;
      if (continueOld != null) {
        // The image view drops the bitmap before the bitmap is released.
        continueOld.setImageDrawable(null);
        outerLayout.removeView(continueOld);
      }

      BitmapUtils.releaseBitmap(getContext(), previewOld);
    }
  }

  public synchronized void refreshPreview() {
    // Starts from a clean state, so any earlier preview bitmap and continue view are gone.
    clearPreview();
    if (SourceType.CONTINUE.getSource().isSupported(getContext())) {
      // The preview lives in the app's private files directory; if it is missing,
      // ImagePreviewHelper is asked to write it and the path is resolved again.
      File file = getContext().getFileStreamPath(".dratevan.preview.bmp");
      if (!file.exists()) {
        ImagePreviewHelper.savePreview(getContext());
        file = getContext().getFileStreamPath(".dratevan.preview.bmp");
      }
      if (file.exists()) {
        try {
          previewBitmap = BitmapUtils.decodeFile(getContext(), file, null, false, 1);
          LogUtils.logTag("ImageSourceView", "Adding continue, bitmap loaded ok");
        } catch (Throwable e) {
          LogUtils.logException("ImageSourceView", e);
          previewBitmap = BitmapUtils.releaseBitmap(getContext(), previewBitmap);
        }

        if (previewBitmap != null && previewBitmap.isRecycled()) {
          previewBitmap = BitmapUtils.releaseBitmap(getContext(), previewBitmap);
        }

        if (previewBitmap != null) {
          // An existing continue view is reused; a new one is added only when none is attached.
          if (continueView == null) {
            addContinueView();
          }
          continueView.setImageBitmap(previewBitmap);
          LogUtils.logTag("ImageSourceView", "Adding continue, bitmap assigned!");
        }
      } else {
        clearPreview();
      }
    }
    // Layout and width are refreshed even when the continue source is unsupported.
    outerLayout.requestLayout();
    adjustWidth();
  }

  private void adjustWidth() {
    // The listener runs once, just before the next draw, when innerLayout has been measured. It
    // removes itself first so later draws do not resize again.
    innerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        innerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        int buttonWidth = innerLayout.getMeasuredWidth();
        DisplayMetrics metrics = ImagePreviewHelper.getDisplayMetrics(getContext());
        // A third of the screen width is added: a 400 px column, a 16 px margin and a 1080 px
        // screen give 400 + 16 + 360 = 776 px.
        int halfWidth = metrics.widthPixels / 3;
        int margin = getResources().getDimensionPixelOffset(R.dimen.image_source_view_margin);
        // Needs layout params, so this view must already be attached to a parent.
        ImageSourceView.this.getLayoutParams().width = buttonWidth + margin + halfWidth;

        outerLayout.requestLayout();

        // Returning true lets the pending draw go ahead.
        return true;
      }
    });
  }

  private void addContinueView() {
    continueView = new ImageView(getContext());
    LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // Uses the same margin dimension that adjustWidth adds, leaving a gap between the column and
    // the preview.
    previewParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.image_source_view_margin), 0,
        0, 0);

    continueView.setLayoutParams(previewParams);
    // Accessibility label taken from the continue source's title.
    continueView.setContentDescription(getResources().getString(SourceType.CONTINUE.getTitleRes()));
    outerLayout.addView(continueView);
    continueView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Context context = getContext();
        if (context instanceof StartActivity) {
          StartActivity activity = (StartActivity) context;
          // Unlike the source buttons, this path skips the source's start() call and goes straight
          // to the editor flow after dropping the preview.
          clearPreview();
          activity.startEditorFlow(SourceType.CONTINUE);
        }
      }
    });
  }

}
