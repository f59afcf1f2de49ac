package com.dratevan.base.activities;

import android.os.Bundle;

import com.dratevan.base.ActivityRegistry;
import com.dratevan.base.AdLifecycleListener;

/**
 * The photo editor screen.
 */
public class EditorActivity extends BaseActivity {
    @Override
    public void setupContent() {
    }

    @Override
    protected void startUpdate() {
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
    }

    @Override
    protected AdLifecycleListener getHandler() {
        return ActivityRegistry.secondaryInstance;
    }
}
