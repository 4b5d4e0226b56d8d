package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.api.source.Source;

import com.bitmovin.player.core.audio.TrackGroupIdMap;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.metadata.MetadataHolder;
import com.bitmovin.player.core.mime.TimedEventTracker;
import com.bitmovin.player.core.source.CustomDrmSessionManagerProvider;
import com.bitmovin.player.core.sources.MediaSourceFactory;

/**
 * Internal view of a Source with its own event emitter, plus buffer, DRM, track and metadata
 * accessors.
 */
public interface PlayerSource extends Source {

    final class Defaults {
    }

    BufferLevel getBufferLevel(BufferType bufferType, MediaType mediaType);

    /**
     * MetadataEventRelay emits SourceEvent.MetadataParsed here, not on the player-wide emitter.
     */
    EventObserver getEventEmitter();

    DeficiencyService2 getDrmState();

    MediaSourceFactory getMediaSourceFactory();

    /**
     * Key used to look up this source's SourceState in the store.
     */
    String getId();

    CustomDrmSessionManagerProvider getDrmSessionManagerProvider();

    TimedEventTracker<MetadataHolder> getMetadataSource();

    TrackGroupIdMap getTrackStore();

    boolean isLive();

    void detach();

    void attach(PlaybackComponents playbackComponents);

    boolean isAttached();
}
