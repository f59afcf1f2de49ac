/*
 * Stand-in for the Vungle SDK's settings store: it stores nothing.
 */
package com.vungle.warren.persistence;

import android.content.Context;

public class ConfigDao {
    public ConfigDao(Context context) {
    }
}
