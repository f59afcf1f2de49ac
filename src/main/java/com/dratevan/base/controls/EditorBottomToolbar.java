/*
 * Bottom bar of the editor screen that switches its controls according to model.kind in the
 * activity's cache index. updateButtons reads that kind: kinds 0-2 show the edit buttons and kind
 * 3 shows the spice gallery. Kind 4 attaches a filters tool to addContainer and kind 5 attaches a
 * text tool. The attached tool is kept in activeTool, and accept or cancel clicks reach it through
 * setFlag. Text-tool edits come back through onToolbarChanged, which writes them to the top item
 * after a short delay.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratevan.base.Taggable;
import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.CacheIndex;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.cache.PageCacheProto.PageTags;
import com.dratevan.base.config.SpiceAdapter;
import com.dratevan.base.filter.FiltersToolbar;
import com.dratevan.base.text.TextToolbar;
import com.dratevan.base.text.TextToolbar.ToolbarListener;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

public class EditorBottomToolbar extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener, Taggable, ToolbarListener {

	/**
	 * This is the tool view currently inside addContainer, or null. Kinds 4 and 5 replace it only
	 * when it is not already of the needed type, so repeated updateButtons calls keep an open
	 * tool.
	 */
	private Settable activeTool;

    private final View bottomButtons;
	private final View applyButtons;
	private final View filtersImage;
	private final View textImage;

	private final Gallery spicesGallery;
	private final LinearLayout addContainer;
	private final SpiceAdapter spicesAdapter;

	private final ImageButton acceptButton;
	private final ImageButton cancelButton;

    private final View filtersButton;

    public EditorBottomToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewUtils.inflateSafely(context, R.layout.editorbottomtoolbar, this);

        bottomButtons = findViewById(R.id.EBT_bottom_buttons);
        applyButtons = findViewById(R.id.EBT_bottom_buttons_apply);
        filtersImage = findViewById(R.id.EBT_filters_img);
        textImage = findViewById(R.id.EBT_text_img);

        spicesGallery = (Gallery) findViewById(R.id.EBT_spices_gallery);
		spicesGallery.setOnItemClickListener(this);

		addContainer = (LinearLayout) findViewById(R.id.EBT_bottom_add);

		spicesAdapter = new SpiceAdapter(context);
		spicesGallery.setAdapter(spicesAdapter);

		acceptButton = (ImageButton) findViewById(R.id.EBT_accept);
		acceptButton.setOnClickListener(this);
		cancelButton = (ImageButton) findViewById(R.id.EBT_cancel);
		cancelButton.setOnClickListener(this);
		filtersButton = findViewById(R.id.EBT_filters);

		// The host context must be an EditorActivity with a cache index, because updateButtons
		// reads model.kind without a null check.
		updateButtons();
	}

	public void refreshSpices(final EditorActivity activity) {
		if (spicesAdapter != null) {
			activity.logMessage("notify adapter call in UI thread");
			// The notify call is posted to the UI thread, so refreshSpices can be called from
			// another thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					spicesAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Errors from reset are logged and swallowed, so the tool is still dropped and the container
	 * still emptied.
	 */
	public void clearTool() {
		if (activeTool != null) {
			try {
				activeTool.reset();
			} catch (Throwable ex) {
				LogUtils.logException(this, ex);
			}
			activeTool = null;
		}
		addContainer.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		// Accept passes true and cancel passes false to the active tool; any other view routed
		// here switches the edit mode to 0.
		if (v == acceptButton || v == cancelButton) {
			if (activeTool != null)
				activeTool.setFlag(v == acceptButton);
		} else
			((EditorActivity) getContext()).setEditMode(0);
	}

	private CacheIndex getModel() {
		Context context = getContext();
		// Returns null when the context is not an EditorActivity.
		return (context != null && context instanceof EditorActivity) ? ((EditorActivity) context).getCacheIndex() : null;
	}

	/**
	 * The gallery position is reported as the selected source to the item view's context, which
	 * must implement SourceSelectionListener.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		((SourceSelectionListener)view.getContext()).onSourceSelected(position);
	}

	public void updateButtons() {

        // Resolving from activity
        CacheIndex model = getModel();

        // Bottom edit buttons
		ViewUtils.setViewVisible(bottomButtons, model.kind == 0 || model.kind == 1 || model.kind == 2);
		ViewUtils.setViewVisible(spicesGallery, model.kind == 3);

		// Add containers
		switch (model.kind) {

			// Default state
			default:
				// This covers kinds 0-2 and any unlisted kind: the tool is dropped, and the
				// filters button shows only when the model has an active item.
				clearTool();
				ViewUtils.setViewVisible(filtersButton, EditorModelHelper.hasActiveItem(model));
				break;

            // Spices add visible
            case 3:
                clearTool();
                break;

			// Filters
            case 4: {
                // A filters tool is built only when there is an active item and the photo view
                // already holds a spice bitmap. The new tool then receives the item's filter tags.
                CacheValue item = EditorModelHelper.findActiveItem(model);
                if (item != null) {
                    PageTags filters = item.getMessage().info;
                    if (!(activeTool instanceof FiltersToolbar))
                    {
                        clearTool();
                        final Context context = getContext();

                        if (context != null && context instanceof EditorActivity) {

                            final EditorActivity activity = (EditorActivity) context;
                            if (activity.photoView != null && activity.photoView.getSpiceImg() != null && activity.photoView.getSpiceImg().getBitmap() != null) {
                                activeTool = new FiltersToolbar(activity);
                                addContainer.addView((View) activeTool);
                                activeTool.setValue(filters);
                            }
                        }
                    }
                }
                break;
            }

            // Text
            case 5: {
                if (!(activeTool instanceof TextToolbar)) {
                    // A text tool is built only when the top item has a text record. colorAdapter
                    // is set to this so that edits call onToolbarChanged. A record with a parent
                    // is loaded into the bar; otherwise the bar's state is written into the record
                    // and the views are refreshed.
                    CacheValue item = EditorModelHelper.getTopItem(model);
                    if (item.hasRecord()) {
                        clearTool();
                        TextToolbar bar = new TextToolbar(getContext());
                        activeTool = bar;
                        bar.colorAdapter = this;
                        addContainer.addView(bar);
                        if (item.getRecord().parent != null)
                            bar.setValue(item.getRecord());
                        else {
                            bar.saveState(item.getRecord());
                            ((EditorActivity) getContext()).refreshViews();
                        }
                    }
                }
            }
		}
        // Apply view visibility
		boolean showText = (model.kind == 5 && activeTool != null && activeTool instanceof TextToolbar && ((TextToolbar) activeTool).getState() != R.id.text_typewrighter);
		boolean showFilters = model.kind == 4;
		ViewUtils.setViewVisible(applyButtons, showText || showFilters);

		ViewUtils.setViewVisible(filtersImage, showFilters);
		ViewUtils.setViewVisible(textImage, showText);
		requestLayout();

		bottomButtons.requestLayout();
		applyButtons.requestLayout();
	}

	@Override
	public String getTag() {
		return "EditorBottomToolbar";
	}

	@Override
	public void onToolbarChanged(TextToolbar toolbar) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// activeTool is checked again inside the delayed task, because the tool may have
				// been cleared or replaced during the 100 ms wait.
				if (activeTool != null && activeTool instanceof TextToolbar) {
					((TextToolbar) activeTool).saveState(EditorModelHelper.getTopItem(getModel()).getRecord());
					((EditorActivity) getContext()).refreshViews();
				}
			}
		}, 100);
	}
}
