/*
 * Editing toolbar for the current top item; it takes its EditorListener from the hosting context
 * and reports actions back to it. refreshState shows the bar only for kinds 0-2 with at least one
 * entry. It then shows either the edit-text button or the erase and restore buttons, depending on
 * whether the top item holds a text record. Clicks change the edit mode or call listener actions
 * and toggle the brush-size panel. The seek bar writes the brush size straight into the cache
 * index.
 */
package com.dratevan.base.controls;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.dratevan.base.activities.EditorActivity;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto.CacheIndex;
import com.dratevan.base.cache.PageCacheProto.CacheValue;
import com.dratevan.base.util.LogUtils;
import com.dratevan.base.util.ViewUtils;
import com.dratevan.photofunfree2.R;

public class EditorToolbar extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private final Button removeButton; 
	private final Button eraseButton; 
	private final Button restoreButton;
	private final SeekBar brushSizeBar;
	private final Button moveButton; 
	private final Button flipButton;
    private final Button editTextButton;

    /**
     * This holds one in-memory flag per help dialog (0 erase, 1 restore), so preferences are read
     * only until the dialog counts as shown.
     */
    private boolean[] helpShown = new boolean[2];

    private final EditorListener listener;

	public EditorToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The context must implement EditorListener, or this cast throws ClassCastException.
		listener = (EditorListener) context;

		ViewUtils.inflateSafely(context, R.layout.editortoolbar, this);
		// The bar starts hidden; refreshState decides whether it becomes visible.
		setVisibility(View.INVISIBLE);

		brushSizeBar = (SeekBar) findViewById(R.id.editortoolbar_brush_size_bar);
		removeButton = (Button) findViewById(R.id.editortoolbar_btn_remove_spice);
		eraseButton = (Button) findViewById(R.id.editortoolbar_btn_erase_spice);
		restoreButton = (Button) findViewById(R.id.editortoolbar_btn_restore_spice);
		moveButton = (Button) findViewById(R.id.editortoolbar_btn_move_spice);
		flipButton = (Button) findViewById(R.id.editortoolbar_btn_flip_spice);
        editTextButton = (Button) findViewById(R.id.editortoolbar_btn_edit_text);

		// This runs before the listeners are attached, and onProgressChanged ignores programmatic
		// changes anyway because fromUser is false.
		refreshState();

		brushSizeBar.setOnSeekBarChangeListener(this);
		removeButton.setOnClickListener(this);
		eraseButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);
		moveButton.setOnClickListener(this);
		flipButton.setOnClickListener(this);
        editTextButton.setOnClickListener(this);
    }

	/**
	 * The preference is read only while the in-memory flag is false. The first time it is false,
	 * it is set to true before the dialog opens, so each dialog appears once per preference store.
	 * Any error, such as an index outside 0-1, is logged and ignored.
	 */
	public void showHelpOnce(EditorActivity activity, int index, int resourceId, String pref) {
		try {
			if (!helpShown[index]) {
				SharedPreferences sp = activity.getSharedPreferences("dratevan.prefs", Context.MODE_PRIVATE);
				helpShown[index] = sp.getBoolean(pref, false);
				if (!helpShown[index]) {
					sp.edit().putBoolean(pref, true).apply();
					helpShown[index] = true;
					activity.showDialogLayout(resourceId);
				}
			}
		} catch (Throwable ex) {
			LogUtils.logException("EditorToolbar", ex);
		}
	}

	public void refreshState() {
        final CacheIndex model = listener.getCacheIndex();
		// A null model or empty entries hides the bar; the short-circuit also keeps model.kind
		// from being read on null.
		boolean show = (model == null || model.entries.length == 0) ? false : true;
        show = show && (model.kind == 1 || model.kind == 2 || model.kind == 0);
		ViewUtils.setViewVisible(this, show);
		if (!show)
			return;
        final CacheValue spice = EditorModelHelper.getTopItem(model);
        final boolean isText = spice.hasRecord();
		ViewUtils.setViewsVisible(isText, editTextButton);
		ViewUtils.setViewsVisible(!isText, eraseButton, restoreButton);

		moveButton.setSelected(model.kind == 0);
		if (model.kind == 0)
			hideBrushSize();
        if (!isText) {
            // Restore is enabled only when the top item's message is active, and it can be
            // selected only in that case.
            boolean restoreEnabled = spice.getMessage().active;
            restoreButton.setEnabled(restoreEnabled);
            eraseButton.setSelected(model.kind == 1);
            restoreButton.setSelected(restoreEnabled && model.kind == 2);
            // onProgressChanged stores progress + 1, so the bar shows count - 1.
            brushSizeBar.setProgress(model.count - 1);
        }
	}

	public void hideBrushSize() {
		ViewUtils.setViewVisible((View) brushSizeBar.getParent(), false);
	}

	public void showBrushSize() {
		ViewUtils.setViewVisible((View) brushSizeBar.getParent(), true);
	}

	public void setRemoveSelected(boolean selected) {
		removeButton.setSelected(selected);
	}

	@Override
	public void onClick(View v) {
		if (v == removeButton) {
			hideBrushSize();
			listener.removeSpice();
		} else if (v == eraseButton) {
			showBrushSize();
			listener.setEditMode(1);
			showHelpOnce((EditorActivity) listener, 0, R.layout.dialog_help_erase, "helpEreaseShown");
		} else if (v == restoreButton) {
			// A restore click does nothing unless the model's active item is flagged.
			if (EditorModelHelper.isActiveFlagged(listener.getCacheIndex())) {
				showBrushSize();
				listener.setEditMode(2);
				showHelpOnce((EditorActivity) listener, 1, R.layout.dialog_help_restore, "helpRestoreShown");
			}
		} else if (v == moveButton) {
			hideBrushSize();
			listener.setEditMode(0);
		} else if (v == flipButton) {
			hideBrushSize();
			listener.flipSpice();
		} else if (v == editTextButton) {
            listener.editText();
        }
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// The user's progress is stored as count = progress + 1, so progress 4 becomes brush
			// count 5 and the count never drops below 1.
			listener.getCacheIndex().count = progress + 1;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
