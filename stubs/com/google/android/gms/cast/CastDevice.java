package com.google.android.gms.cast;

/**
 * Stand-in: Google Cast's CastDevice (a receiver device), reduced to what the web UI reads: field M
 * is the friendly name.
 */
public class CastDevice {
    public final String M;

    public CastDevice(String friendlyName) {
        this.M = friendlyName;
    }

    public String getFriendlyName() {
        return M;
    }
}
