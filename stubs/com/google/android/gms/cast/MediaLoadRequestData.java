package com.google.android.gms.cast;

/**
 * Stand-in: Google Cast's MediaLoadRequestData (what a load sends: a queue or one media, autoplay,
 * the start time in ms, -1 = the default position, and the playback rate); Builder as in Cast.
 */
public class MediaLoadRequestData {
    private final MediaInfo mediaInfo;
    private final MediaQueueData queueData;
    private final Boolean autoplay;
    private final long currentTime;
    private final double playbackRate;

    MediaLoadRequestData(MediaInfo mediaInfo, MediaQueueData queueData, Boolean autoplay, long currentTime, double playbackRate) {
        this.mediaInfo = mediaInfo;
        this.queueData = queueData;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaQueueData getQueueData() {
        return queueData;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public static class Builder {
        private MediaInfo mediaInfo;
        private MediaQueueData queueData;
        private Boolean autoplay = Boolean.TRUE;
        private long currentTime = -1L;
        private double playbackRate = 1.0d;

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setQueueData(MediaQueueData queueData) {
            this.queueData = queueData;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            this.playbackRate = playbackRate;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(mediaInfo, queueData, autoplay, currentTime, playbackRate);
        }
    }
}
