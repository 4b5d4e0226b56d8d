package com.bitmovin.media3.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.util.NetworkTypeObserver (current network type: 0 unknown, 1
 * offline, 2 wifi, 3..6 cellular 2G..4G, 7 ethernet, 8 other). c() = getNetworkType. On each connectivity
 * broadcast the listeners are told the type again.
 */
public final class NetworkTypeObserver {
    /** Told the network type (a). */
    public interface Listener {
        void a(int networkType);
    }

    private static NetworkTypeObserver staticInstance;

    private final Context context;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private NetworkTypeObserver(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The media engine tells listeners only when the type has changed.
                for (Listener listener : listeners) listener.a(c());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** One observer per application (a new one when the application context is another one). */
    public static synchronized NetworkTypeObserver getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (staticInstance == null || staticInstance.context != application) staticInstance = new NetworkTypeObserver(application);
        return staticInstance;
    }

    public void register(Listener listener) {
        listeners.add(listener);
        // This call is synchronous, while the media engine posts it to the main thread.
        listener.a(c());
    }

    public void unregister(Listener listener) { listeners.remove(listener); }

    /** getNetworkType. */
    @SuppressWarnings("deprecation")
    public int c() {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return 0;
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return 2;
            case ConnectivityManager.TYPE_ETHERNET: return 7;
            // Mobile connections are not split by cellular generation here, unlike the media
            // engine.
            case ConnectivityManager.TYPE_MOBILE: return 6;
            default: return 8;
        }
    }

    public int getNetworkType() { return c(); }
}
