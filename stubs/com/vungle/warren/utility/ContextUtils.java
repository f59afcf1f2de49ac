/*
 * Stand-in for the Vungle SDK's device-state helper: it reads the connection type from Android's
 * ConnectivityManager and tells its listeners when the connection or the screen changes.
 */
package com.vungle.warren.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Connection type and change events of the device.
 */
public class ContextUtils {
    private static ContextUtils instance;

    private final Context context;
    private final Set<ScreenListener> listeners = new CopyOnWriteArraySet<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int connectionType = getConnectionType();
            for (ScreenListener listener : listeners) {
                listener.onScreenChanged(connectionType);
            }
        }
    };

    private ContextUtils(Context context) {
        this.context = context;
    }

    /**
     * One helper per application context (a process has one; a test host makes one per test).
     */
    public static synchronized ContextUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new ContextUtils(appContext);
        }
        return instance;
    }

    /**
     * The type of the active network (a {@code ConnectivityManager.TYPE_*} value), or -1 without one.
     */
    public int getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? network.getType() : -1;
    }

    /**
     * The listener hears each change of the connection or the screen, with the connection type at
     * that moment. The broadcasts are watched while some listener is registered.
     */
    public synchronized void registerResourceListener(ScreenListener listener) {
        if (listeners.isEmpty()) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(receiver, filter);
        }
        listeners.add(listener);
    }

    public synchronized void unregisterResourceListener(ScreenListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface ScreenListener {
        void onScreenChanged(int connectionType);
    }
}
