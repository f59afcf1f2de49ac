/*
 * Stand-in for the Vungle SDK's server client: it talks to no server.
 */
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.persistence.ConfigDao;
import com.vungle.warren.persistence.DatabaseHelper;

public class VungleApiClient {
    public VungleApiClient(Context context, ConfigDao configDao, DatabaseHelper databaseHelper) {
    }
}
