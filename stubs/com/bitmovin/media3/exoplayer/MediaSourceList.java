/** Stand-in: the media engine's MediaSourceList: the player's playlist of sources; a_2 = its event forwarder (this$0.h = the analytics collector). */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceList {
    public final List<MediaSource> sources = new ArrayList<>();
    /** The collector the forwarders hand media source and DRM events to. */
    public final DefaultAnalyticsCollector h;

    public MediaSourceList(DefaultAnalyticsCollector eventListener) {
        this.h = eventListener;
    }

    /** ForwardingEventListener. */
    public static final class a_2 {
        public final MediaSourceList this$0;

        public a_2(MediaSourceList list) {
            this.this$0 = list;
        }
    }
}
