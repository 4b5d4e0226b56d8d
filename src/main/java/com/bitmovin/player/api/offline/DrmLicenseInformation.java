package com.bitmovin.player.api.offline;

/** Remaining validity (seconds) of an offline DRM license and of its playback period. */
public final class DrmLicenseInformation {
    public final long licenseDuration;
    public final long playbackDuration;

    public DrmLicenseInformation(long licenseDuration, long playbackDuration) {
        this.licenseDuration = licenseDuration;
        this.playbackDuration = playbackDuration;
    }

    public long getLicenseDuration() {
        return licenseDuration;
    }

    public long getPlaybackDuration() {
        return playbackDuration;
    }
}
