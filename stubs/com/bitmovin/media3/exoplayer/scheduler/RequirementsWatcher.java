/** Stand-in: the media engine's RequirementsWatcher: checks Requirements on system broadcasts and tells its Listener. */
package com.bitmovin.media3.exoplayer.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class RequirementsWatcher {
    public final Context context;
    public final Listener listener;
    public final Requirements requirements;
    public BroadcastReceiver receiver;
    public int notMetRequirements;

    public RequirementsWatcher(Context context, Listener listener, Requirements requirements) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.requirements = requirements;
    }

    /** Starts watching; returns the requirements not met now. */
    public int start() {
        notMetRequirements = requirements.getNotMetRequirements(context);
        IntentFilter filter = new IntentFilter();
        if (requirements.isNetworkRequired()) {
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        if (requirements.isChargingRequired()) {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        if (requirements.isIdleRequired()) {
            filter.addAction(android.os.PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        }
        if (requirements.isStorageNotLowRequired()) {
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                checkRequirements();
            }
        };
        // Registers only when there is an action to watch; the media engine's watcher always
        // registers its receiver, on a handler for the calling thread's looper, and on newer
        // Android watches the network through a connectivity callback.
        if (filter.countActions() > 0) {
            context.registerReceiver(receiver, filter);
        }
        return notMetRequirements;
    }

    public void stop() {
        // Calling stop without start does nothing here; the media engine's watcher requires start
        // first.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // never registered
            }
            receiver = null;
        }
    }

    public Requirements getRequirements() {
        return requirements;
    }

    public void checkRequirements() {
        int notMet = requirements.getNotMetRequirements(context);
        if (notMet != notMetRequirements) {
            notMetRequirements = notMet;
            listener.onRequirementsStateChanged(this, notMet);
        }
    }

    /** Told when the set of unmet requirements changes. */
    public interface Listener {
        void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements);
    }
}
