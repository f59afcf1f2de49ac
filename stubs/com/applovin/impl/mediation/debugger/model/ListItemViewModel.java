/*
 * Stand-in for the AppLovin SDK's mediation debugger row model.
 */
package com.applovin.impl.mediation.debugger.model;

import android.text.SpannedString;

/**
 * One row of a debugger list: its title, detail and colours.
 */
public abstract class ListItemViewModel {
    protected SpannedString text;
    protected SpannedString detail;
    protected int defaultColor;
    protected int backgroundColor;
    protected ListItemViewModel(Type type) {
    }

    public abstract boolean isEnabled();

    public abstract int getTextColor();

    public abstract int getDetailColor();

    public enum Type {
        DETAIL
    }
}
