package com.dratevan.base.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dratevan.base.ActivityRegistry;
import com.dratevan.base.AdLifecycleListener;
import com.dratevan.base.AppConstants;
import com.dratevan.base.activities.share.AddSpiceLayerTask;
import com.dratevan.base.activities.share.CacheSpicesTask;
import com.dratevan.base.activities.share.GlueAndAddNewSpiceTask;
import com.dratevan.base.activities.share.LoadPhotoTask;
import com.dratevan.base.activities.share.ShareChooserTask;
import com.dratevan.base.cache.EditorModelHelper;
import com.dratevan.base.cache.PageCacheProto;
import com.dratevan.base.config.SpiceService;
import com.dratevan.base.config.proto.SpiceConfigProto;
import com.dratevan.base.controls.ControlCallbacks;
import com.dratevan.base.controls.EditorBottomToolbar;
import com.dratevan.base.controls.EditorListener;
import com.dratevan.base.controls.EditorToolbar;
import com.dratevan.base.controls.ImageEditorView;
import com.dratevan.base.controls.SourceSelectionListener;
import com.dratevan.base.controls.SpiceImageControl;
import com.dratevan.base.listeners.ResultListener;
import com.dratevan.photofunfree2.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The photo editor screen: the photo with its layers, the edit toolbars and the sticker service.
 * The model (edit mode, brush size, layers) and the placed sticker's bitmap are saved when the
 * screen pauses, so that the start screen can continue the edit.
 */
public class EditorActivity extends BaseActivity implements ControlCallbacks, EditorListener,
        SourceSelectionListener {
    public ImageEditorView photoView;
    public EditorToolbar topToolbar;
    public EditorBottomToolbar bottomToolbar;

    /**
     * This is handed out through getCacheIndex. onSpiceChanged(savedModel) swaps in another
     * instance, so a reference kept elsewhere then points to the old model.
     */
    private PageCacheProto.CacheIndex model;
    /** The sticker's filter settings from when the filters tool opened; a cancel puts them back. */
    private PageCacheProto.PageTags filterTags;
    private SpiceService spiceService;
    private Intent pendingIntent;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The toolbars read the model while they inflate, so it exists before the layout.
        model = EditorModelHelper.createModel(this);
        spiceService = new SpiceService(this);
        setContentView(R.layout.editor);
        photoView = (ImageEditorView) findViewById(R.id.editor_photo);
        topToolbar = (EditorToolbar) findViewById(R.id.editor_toolbar);
        bottomToolbar = (EditorBottomToolbar) findViewById(R.id.editor_bottom_toolbar);
    }

    @Override
    public void setupContent() {
        spiceService.start(this, null);
        runTask(new LoadPhotoTask(this));
    }

    /**
     * The menu's cache item: downloads every sticker of the config.
     */
    @Override
    protected void startUpdate() {
        runTask(new CacheSpicesTask(this));
    }

    /**
     * Once the photo has loaded, the caching that the start screen's menu asked for runs, once.
     */
    public void onPhotoLoaded() {
        SharedPreferences sp = getSharedPreferences("dratevan.prefs", MODE_PRIVATE);
        // The flag is cleared before the caching starts, so it runs once even if the task fails or
        // the photo loads again.
        if (sp.getBoolean("cacheAll", false)) {
            sp.edit().putBoolean("cacheAll", false).apply();
            startUpdate();
        }
    }

    /**
     * This overload is for tasks that take no input.
     */
    private void runTask(com.google.android.cOM6.COm9_2<Void, Integer, ?> task) {
        setTask(task);
        task.execute(AppConstants.EMPTY);
    }

    @Override
    protected AdLifecycleListener getHandler() {
        return ActivityRegistry.secondaryInstance;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The model is saved on every pause, since Android may end the process while the screen is
        // in the background. A failed write is only logged.
        try {
            EditorModelHelper.saveModel(this, model);
            saveSpiceBitmap();
        } catch (IOException e) {
            logException(e);
        }
    }

    /**
     * The placed sticker as erased so far; its layer reads it back when the edit is continued.
     */
    private void saveSpiceBitmap() throws IOException {
        SpiceImageControl spice = photoView.getSpiceImg();
        // Without a sticker or its bitmap nothing is written, and a file from an earlier save
        // stays as it was.
        if (spice != null && spice.getBitmap() != null) {
            OutputStream out = openFileOutput(EditorModelHelper.CACHE_DATA_BMP, MODE_PRIVATE);
            try {
                // PNG keeps the transparency of the erased parts. It is lossless, so the quality
                // of 100 has no effect.
                spice.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled first, so a running task does not reach the service or the view
        // after they are released.
        cancelTask();
        spiceService.stop(this, null);
        photoView.release();
        super.onDestroy();
    }

    @Override
    public PageCacheProto.CacheIndex getCacheIndex() {
        return model;
    }

    @Override
    public SpiceService getFilterChain() {
        return spiceService;
    }

    @Override
    public void updateProgress(int value) {
        setProgress(value);
    }

    /**
     * The config of the sticker service arrived: the sticker gallery shows it.
     */
    public void onSpiceChanged(SpiceConfigProto.ConfigMessage config) {
        bottomToolbar.refreshSpices(this);
    }

    /**
     * The model saved by an earlier edit replaces the new one.
     */
    public void onSpiceChanged(PageCacheProto.CacheIndex savedModel) {
        model = savedModel;
    }

    /**
     * Reports a task's error: a long notice when asked, else a short message. Null is no error.
     */
    public void handleTaskError(Throwable error, boolean notice) {
        if (error == null) {
            return;
        }
        logException(error);
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        if (notice) {
            showNotice(message);
        } else {
            showMessage(message);
        }
    }

    /**
     * Kind 0 moves, 1 erases, 2 restores, 3 shows the sticker gallery, 4 filters, 5 text. Once the
     * brush may erase, the sticker has parts to restore.
     */
    @Override
    public void setEditMode(int kind) {
        model.kind = kind;
        if (kind == 1 && EditorModelHelper.hasActiveItem(model)) {
            EditorModelHelper.findActiveItem(model).getMessage().active = true;
        }
        refreshViews();
    }

    public void refreshViews() {
        topToolbar.refreshState();
        bottomToolbar.updateButtons();
        photoView.refreshLayers();
    }

    /**
     * Adds the sticker as the model's new top item and as a layer of the photo; runs off the UI
     * thread. When the layer does not load, the item goes again.
     */
    public void addSpiceLayer(int spiceId, ResultListener listener) throws IOException, InterruptedException {
        // A new sticker is fetched, not read from the file of the one before.
        EditorModelHelper.clearBitmapFile(this);
        // The item enters the model before its layer is built, so a failed layer has to take it
        // out again.
        PageCacheProto.CacheValue value = EditorModelHelper.addItemWithType(this, model, spiceId);
        try {
            photoView.addSpiceLayer(value, listener);
        } catch (Throwable e) {
            EditorModelHelper.removeTopItem(model);
            // Rethrowing the caught Throwable is allowed because the try can raise only the
            // declared checked exceptions or unchecked ones.
            throw e;
        }
    }

    /**
     * After the layers were glued into the photo, neither the model nor the view holds them.
     */
    public void restoreLayers() {
        model.entries = PageCacheProto.CacheValue.emptyArray();
        photoView.deleteAllLayers();
    }

    /**
     * A layer task starts from the move mode, with no tool open.
     */
    public void prepareForTask() {
        setEditMode(0);
    }

    /**
     * Tells once how stickers are moved, the first time one is placed.
     */
    public void showGesturesHelp() {
        SharedPreferences sp = getSharedPreferences("dratevan.prefs", MODE_PRIVATE);
        // The flag is set only when a sticker is active, so an earlier call without one does not
        // use up the help.
        if (EditorModelHelper.hasActiveItem(model) && !sp.getBoolean("helpGesturesShown", false)) {
            sp.edit().putBoolean("helpGesturesShown", true).apply();
            showNotice(getString(R.string.help_gestures_text));
        }
    }

    public void showDialogLayout(int layoutRes) {
        dialog = new AlertDialog.Builder(this).setView(layoutRes)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The banner stays shown while a long task runs.
     */
    public void loadAds() {
        // When ActivityRegistry.secondaryInstance is null, no banner is resumed.
        if (getHandler() != null) {
            getHandler().onResume(this);
        }
    }

    public void setPendingIntent(Intent intent) {
        pendingIntent = intent;
    }

    public void returnToStart() {
        Intent intent = new Intent(this, ActivityRegistry.startActivityClass);
        // With CLEAR_TOP, a start screen already in the task comes forward and the activities
        // above it close. finish() ends this one either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Ends the text tool and returns to the move mode. Accepting keeps a copy of the label as its
     * parent, the state that the next edit starts from; cancelling puts that state back, or drops
     * a label that was never accepted.
     */
    public void cancelTextEdit(boolean accept) {
        PageCacheProto.CacheValue top = EditorModelHelper.getTopItem(model);
        if (top != null && top.hasRecord()) {
            PageCacheProto.PageInfo record = top.getRecord();
            PageCacheProto.PageInfo parent = record.parent;
            if (accept) {
                // This stores a copy, not the record itself, so later changes to the label leave
                // the saved state as it is.
                record.parent = EditorModelHelper.copyStyle(record);
            } else if (parent != null) {
                try {
                    // Copying through bytes gives the record its own nested messages. After the
                    // merge, record.parent holds whatever the parent held there, so it is pointed
                    // back at the parent for a later cancel.
                    MessageNano.mergeFrom(record.reset(), MessageNano.toByteArray(parent)).parent = parent;
                } catch (InvalidProtocolBufferNanoException e) {
                    logException(e);
                }
            } else {
                // A label that was never accepted has no saved state, so a cancel removes it.
                // removeSpice already returns to the move mode.
                removeSpice();
                return;
            }
        }
        setEditMode(0);
    }

    /**
     * Ends the filters tool and returns to the move mode. An accepted filter stays on the sticker
     * with its settings; a cancel (the toolbar restores the pixels) puts the settings back too.
     */
    public void applyLayerState(boolean accept) {
        PageCacheProto.CacheValue item = EditorModelHelper.findActiveItem(model);
        if (!accept && item != null) {
            // The copy taken in onClickFilters goes back on the sticker. It is null when the
            // sticker had no settings at that time.
            item.getMessage().info = filterTags;
        }
        setEditMode(0);
    }

    @Override
    public void onShow() {
        topToolbar.refreshState();
    }

    @Override
    public void onHide() {
        topToolbar.hideBrushSize();
    }

    @Override
    public void removeSpice() {
        photoView.deleteTopLayer();
        EditorModelHelper.removeTopItem(model);
        setEditMode(0);
    }

    @Override
    public void flipSpice() {
        PageCacheProto.CacheValue top = EditorModelHelper.getTopItem(model);
        if (top != null) {
            // Only a redraw follows. The flag lives in the model, so it is saved with the edit.
            top.enabled = !top.enabled;
            photoView.invalidate();
        }
    }

    @Override
    public void editText() {
        setEditMode(5);
    }

    /**
     * A sticker picked in the gallery: glued over the photo's current sticker, or added as the
     * first one.
     */
    @Override
    public void onSourceSelected(int position) {
        if (EditorModelHelper.hasActiveItem(model)) {
            runTask(new GlueAndAddNewSpiceTask(this), position);
        } else {
            runTask(new AddSpiceLayerTask(this), position);
        }
    }

    private void runTask(com.google.android.cOM6.COm9_2<Integer, Integer, Throwable> task, int position) {
        setTask(task);
        task.execute(position);
    }

    public void onClickStickers(View view) {
        setEditMode(3);
    }

    /**
     * Opens the filters tool; its sliders write into the settings, so a copy of them is kept.
     */
    public void onClickFilters(View view) {
        PageCacheProto.CacheValue item = EditorModelHelper.findActiveItem(model);
        PageCacheProto.PageTags tags = item == null ? null : item.getMessage().info;
        // The copy is cleared first, so a cancel never restores the settings of an earlier
        // sticker.
        filterTags = null;
        if (tags != null) {
            filterTags = new PageCacheProto.PageTags();
            filterTags.label = tags.label;
            // The ids array is cloned because the sliders change it in place. label is a String
            // and cannot change.
            filterTags.ids = tags.ids.clone();
        }
        setEditMode(4);
    }

    /**
     * A new text label on top of the photo, opened in the text tool.
     */
    public void onClickText(View view) {
        PageCacheProto.CacheValue value = EditorModelHelper.addItem(this, model);
        value.setRecord(EditorModelHelper.createDefaultStyle());
        try {
            // The label item stays in the model even when its layer fails. The error is shown and
            // the text tool still opens.
            photoView.addLayer(value);
        } catch (Throwable e) {
            handleTaskError(e, false);
        }
        setEditMode(5);
    }

    public void onClickShare(View view) {
        runTask(new ShareChooserTask(this));
    }
}
