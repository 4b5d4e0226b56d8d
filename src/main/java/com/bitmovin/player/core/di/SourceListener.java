package com.bitmovin.player.core.di;

import com.bitmovin.player.core.events.EventObserver;
import com.bitmovin.player.core.playback.PlaybackComponents;

/**
 * The playlist graph as the source registry sees it when it is registered: for every source of
 * the playlist the registry asks it for the source's graph and takes that graph's components.
 */
public interface SourceListener {

    /** Builds the graph of one source of the playlist. */
    SourceComponentFactory sourceComponentFactory();

    /** Creates a source's graph from the source's id and its own event emitter. */
    interface SourceComponentFactory {
        SourceComponent create(String sourceId, EventObserver sourceEventEmitter);
    }

    /** The graph of one source. */
    interface SourceComponent {
        /** The source's services, handed to the source on attach and disposed with it. */
        PlaybackComponents getSourceComponents();
    }
}
