package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.audio.SourceLoaderState;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;

/**
 * What the playlist playback needs to load its sources into the local engine: the context (for
 * error texts), the player config (codec priorities, bitrate cap, tunnelling), the playlist's
 * sources, the engine's track selector with the state it reads while selecting, and the engine.
 */
public final class LocalSourceLoader {
    public final EventEmitter2 eventEmitter;
    public final Context context;
    public final PlayerConfig config;
    public final SourceRepository sourceRepository;
    public final AudioTrackRegistry trackSelector;
    public final SourceLoaderState sourceLoaderState;
    public final PlayerEngine engine;

    public LocalSourceLoader(EventEmitter2 eventEmitter, Context context, PlayerConfig config,
            SourceRepository sourceRepository, AudioTrackRegistry trackSelector, SourceLoaderState sourceLoaderState,
            PlayerEngine engine) {
        this.eventEmitter = eventEmitter;
        this.context = context;
        this.config = config;
        this.sourceRepository = sourceRepository;
        this.trackSelector = trackSelector;
        this.sourceLoaderState = sourceLoaderState;
        this.engine = engine;
    }
}
