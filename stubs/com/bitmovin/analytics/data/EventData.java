package com.bitmovin.analytics.data;

import com.bitmovin.analytics.api.SourceMetadata;

/** Stand-in: the analytics collector library's EventData (one analytics sample); records what is set on it. */
public final class EventData {
    public final SourceMetadata metadata;
    private String state;
    private long videoTimeStart;
    private long videoTimeEnd;

    public EventData(SourceMetadata metadata) {
        this.metadata = metadata;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getVideoTimeStart() {
        return videoTimeStart;
    }

    public void setVideoTimeStart(long videoTimeStart) {
        this.videoTimeStart = videoTimeStart;
    }

    public long getVideoTimeEnd() {
        return videoTimeEnd;
    }

    public void setVideoTimeEnd(long videoTimeEnd) {
        this.videoTimeEnd = videoTimeEnd;
    }
}
