package handlers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.di2.BaseCastQualityController;
import com.bitmovin.player.api.event.EventListener;

/**
 * Listener of SourceEvent.Unloaded on the player's emitter: when the source is unloaded, the cast
 * quality controller goes back to its initial quality and forgets the cast state.
 */
public final class SourceUnloadedListener implements EventListener<SourceEvent.Unloaded> {
    public final BaseCastQualityController<?> controller;

    public SourceUnloadedListener(BaseCastQualityController<?> controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(SourceEvent.Unloaded event) {
        this.controller.reset();
    }
}
