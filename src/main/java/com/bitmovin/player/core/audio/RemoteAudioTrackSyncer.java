package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.cast.CastMessagingService;

/**
 * The name ScopedPairFactory uses for RemoteSelectedAudioTrackProcessor: forwards the audio track
 * the cast receiver reports into the store for the active source.
 */
public final class RemoteAudioTrackSyncer extends RemoteSelectedAudioTrackProcessor {
    public RemoteAudioTrackSyncer(ScopeProvider scopeProvider, PlaybackStateHolder store, CastMessagingService castMessagingService) {
        super(scopeProvider, store, castMessagingService);
    }
}
