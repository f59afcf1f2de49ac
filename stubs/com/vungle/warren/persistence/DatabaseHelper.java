/*
 * Stand-in for the Vungle SDK's database: it opens none.
 */
package com.vungle.warren.persistence;

import android.content.Context;

import java.util.concurrent.Executor;

public class DatabaseHelper {
    public DatabaseHelper(Context context, AdDao adDao, Executor databaseExecutor, Executor ioExecutor) {
    }
}
