/** Stand-in: the media engine's Requirements: conditions (network, charging, idle, storage) a download needs. */
package com.bitmovin.media3.exoplayer.scheduler;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class Requirements {
    public static final int NETWORK = 1;
    public static final int NETWORK_UNMETERED = 1 << 1;
    public static final int DEVICE_IDLE = 1 << 2;
    public static final int DEVICE_CHARGING = 1 << 3;
    public static final int DEVICE_STORAGE_NOT_LOW = 1 << 4;

    public final int requirements;

    public Requirements(int requirements) {
        if ((requirements & NETWORK_UNMETERED) != 0) {
            requirements |= NETWORK;
        }
        this.requirements = requirements;
    }

    public int getRequirements() {
        return requirements;
    }

    public boolean isNetworkRequired() {
        return (requirements & NETWORK) != 0;
    }

    public boolean isUnmeteredNetworkRequired() {
        return (requirements & NETWORK_UNMETERED) != 0;
    }

    public boolean isChargingRequired() {
        return (requirements & DEVICE_CHARGING) != 0;
    }

    public boolean isIdleRequired() {
        return (requirements & DEVICE_IDLE) != 0;
    }

    public boolean isStorageNotLowRequired() {
        return (requirements & DEVICE_STORAGE_NOT_LOW) != 0;
    }

    /** Whether all requirements are met now. */
    public boolean checkRequirements(Context context) {
        return getNotMetRequirements(context) == 0;
    }

    /** The requirement flags not met now. */
    public int getNotMetRequirements(Context context) {
        int notMet = 0;
        if (isNetworkRequired()) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                notMet |= requirements & (NETWORK | NETWORK_UNMETERED);
            } else if (isUnmeteredNetworkRequired() && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                notMet |= NETWORK_UNMETERED;
            }
        }
        if (isChargingRequired()) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                notMet |= DEVICE_CHARGING;
            }
        }
        if (isIdleRequired()) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Only device idle mode counts here; on Android versions before device idle mode, the
            // media engine checks whether the device is not interactive instead.
            if (pm == null || !pm.isDeviceIdleMode()) {
                notMet |= DEVICE_IDLE;
            }
        }
        if (isStorageNotLowRequired()) {
            Intent low = context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
            if (low != null) {
                notMet |= DEVICE_STORAGE_NOT_LOW;
            }
        }
        return notMet;
    }

    /** These requirements without the flags not in mask. */
    public Requirements filterRequirements(int requirementsFilter) {
        int filtered = requirements & requirementsFilter;
        return filtered == requirements ? this : new Requirements(filtered);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Requirements && ((Requirements) o).requirements == requirements;
    }

    @Override
    public int hashCode() {
        return requirements;
    }
}
