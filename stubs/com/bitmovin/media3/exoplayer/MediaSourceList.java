/** Stand-in: the media engine's MediaSourceList: the player's playlist of sources; a_2 = its event forwarder (this$0.h = DRM event dispatcher). */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceList {
    public final List<MediaSource> sources = new ArrayList<>();
    /** The listener the forwarders hand DRM events to. */
    public final DrmSessionEventListener h;

    public MediaSourceList(DrmSessionEventListener drmEventListener) {
        this.h = drmEventListener;
    }

    /** ForwardingEventListener. */
    public static final class a_2 {
        public final MediaSourceList this$0;

        public a_2(MediaSourceList list) {
            this.this$0 = list;
        }
    }
}
