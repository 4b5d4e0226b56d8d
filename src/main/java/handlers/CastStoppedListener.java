package handlers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.di2.BaseCastQualityController;
import com.bitmovin.player.api.event.EventListener;

/**
 * Listener of PlayerEvent.CastStopped on the player's emitter: when casting ends, the cast
 * quality controller goes back to its initial quality and forgets the cast state.
 */
public final class CastStoppedListener implements EventListener<PlayerEvent.CastStopped> {
    public final BaseCastQualityController<?> controller;

    public CastStoppedListener(BaseCastQualityController<?> controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(PlayerEvent.CastStopped event) {
        this.controller.reset();
    }
}
