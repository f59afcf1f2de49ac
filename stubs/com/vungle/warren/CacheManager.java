/*
 * Stand-in for the Vungle SDK's cache manager: it keeps no files.
 */
package com.vungle.warren;

import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.utility.ContextUtils;

public class CacheManager {
    public CacheManager(DatabaseHelper databaseHelper, ContextUtils contextUtils) {
    }
}
