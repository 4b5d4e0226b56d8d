package listeners;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRegistryImpl;

import functions.UnaryFunction;
import kotlin.Unit;

/**
 * The error listener the source registry puts on each registered source's own emitter: a
 * SourceEvent.Error of a source that is not active is passed on to the player's emitter (the
 * source's emitter forwards the active source's events itself), so the player's subscribers hear
 * the errors of all sources of the playlist, each once.
 */
public final class SourceErrorListener implements UnaryFunction<SourceEvent.Error, Unit> {
    public final PlayerSource source;
    public final SourceRegistryImpl registry;

    public SourceErrorListener(PlayerSource source, SourceRegistryImpl registry) {
        this.source = source;
        this.registry = registry;
    }

    @Override
    public Unit invoke(SourceEvent.Error error) {
        if (!this.source.isActive()) {
            this.registry.playerEventEmitter.emit(error);
        }
        return Unit.INSTANCE;
    }
}
