package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.DeviceInfo (playback type and volume range). */
public final class DeviceInfo implements Bundleable {
    /**
     * toBundle is inherited here and returns an empty Bundle, while Media3's DeviceInfo writes its
     * fields.
     */
    public static final int PLAYBACK_TYPE_LOCAL = 0;
    public static final int PLAYBACK_TYPE_REMOTE = 1;
    public static final DeviceInfo UNKNOWN = new DeviceInfo(PLAYBACK_TYPE_LOCAL, 0, 0);

    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo d = (DeviceInfo) o;
        return d.playbackType == playbackType && d.minVolume == minVolume && d.maxVolume == maxVolume;
    }

    @Override public int hashCode() { return ((527 + playbackType) * 31 + minVolume) * 31 + maxVolume; }
}
