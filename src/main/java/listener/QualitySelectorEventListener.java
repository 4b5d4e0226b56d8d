package listener;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.di2.AbstractQualitySelector;

/**
 * The quality selector's listener of PlayerEvent.PlaylistTransition: when playback moves on to
 * another source, the qualities collected for the previous one no longer apply, so the selector
 * starts over (its qualities are cleared and its pending quality goes back to the initial one)
 * until the new source's track groups arrive.
 */
public final class QualitySelectorEventListener implements EventListener<PlayerEvent.PlaylistTransition> {
    public final AbstractQualitySelector<?> selector;

    public QualitySelectorEventListener(AbstractQualitySelector<?> selector) {
        this.selector = selector;
    }

    @Override
    public void onEvent(PlayerEvent.PlaylistTransition event) {
        if (!this.selector.disposed) {
            this.selector.reset();
        }
    }
}
