package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;

/**
 * The name the source's graph (SourceScopedFactory, PlaybackComponents) uses for
 * PreferredAudioProcessor: reselects the tracks whenever the preferred audio track or quality
 * changes.
 */
public final class PreferredAudioTracker extends PreferredAudioProcessor {
    public PreferredAudioTracker(SourceStore2 store, AudioTrackRegistry trackSelector, ScopeProvider scopeProvider) {
        super(store, trackSelector, scopeProvider);
    }
}
