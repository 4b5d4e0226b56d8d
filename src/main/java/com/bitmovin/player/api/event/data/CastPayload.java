package com.bitmovin.player.api.event.data;

/** What is known while casting waits for a device: the playback time in seconds and the device name. */
public final class CastPayload {
    public final double currentTime;
    public final String deviceName;
    /** Same value as currentTime. */
    public final double a;
    /** Same value as deviceName. */
    public final String b_4;

    public CastPayload(double currentTime, String deviceName) {
        this.currentTime = currentTime;
        this.deviceName = deviceName;
        this.a = currentTime;
        this.b_4 = deviceName;
    }

    public double getCurrentTime() {
        return this.currentTime;
    }

    public String getDeviceName() {
        return this.deviceName;
    }
}
