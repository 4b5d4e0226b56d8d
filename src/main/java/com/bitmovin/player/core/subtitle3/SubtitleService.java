package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.events.EventEmitter3;

/**
 * The name SubtitleServiceFactory uses for AvailableSubtitleTrackProcessor: emits the subtitle
 * track added/removed/changed events of a source.
 */
public final class SubtitleService extends AvailableSubtitleTrackProcessor {
    public SubtitleService(ScopeProvider scopeProvider, SourceStore2 store, EventEmitter3 eventEmitter) {
        super(scopeProvider, store, eventEmitter);
    }
}
