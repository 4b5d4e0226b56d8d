/*
 * Tracks the video quality of a cast session by reading it from the remote player state held by
 * the base controller, with AUTO passed to the base as the starting quality. The constructor
 * subscribes the base listeners, then registers two listeners on the event bus, one for
 * available-quality events and one for remote-quality-change cast events. dispose removes those
 * same two listener instances before handing off to the base dispose.
 */
package com.bitmovin.player.core.quality;

import androidx.annotation.NonNull;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.di2.BaseCastQualityController;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.event.PrivateCastEvent;

import callbacks.AvailableVideoQualitiesListener;
import callbacks.RemoteVideoQualityChangedListener;

public class CastVideoTrackSelection extends BaseCastQualityController<VideoQuality> implements VideoQualityProvider {

    /**
     * Kept as fields so that dispose can remove the exact instances that the constructor
     * registered.
     */
    public final AvailableVideoQualitiesListener qualityListener = new AvailableVideoQualitiesListener(this);
    public final RemoteVideoQualityChangedListener remoteQualityListener = new RemoteVideoQualityChangedListener(this);

    @Override
    public final void dispose() {
        eventBus.removeEventListener(qualityListener);
        eventBus.removeEventListener(remoteQualityListener);
        super.dispose();
    }

    @Override
    public final VideoQuality getSelectedQuality() {
        // Returns null, not AUTO, while no remote player state has arrived yet.
        PlayerState castPlayerState = super.playerState;
        return castPlayerState != null ? castPlayerState.videoQuality : null;
    }

    public CastVideoTrackSelection(@NonNull CastMessagingService castMessagingService, @NonNull EventEmitter2 eventEmitter, @NonNull SourceRepository sourceRepository) {
        super(AUTO, castMessagingService, eventEmitter, sourceRepository);
        super.subscribeListeners();

        eventBus.addEventListener(PrivateCastEvent.GetAvailableVideoQualities.class, qualityListener);
        eventBus.addEventListener(PrivateCastEvent.RemoteVideoQualityChanged.class, remoteQualityListener);
    }
}
