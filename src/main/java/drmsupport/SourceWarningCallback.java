/*
 * Each call wraps the code and message in a new SourceEvent.Warning and emits it through the
 * source's getDrmState() result, which is looked up on every call.
 */
package drmsupport;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.playback.PlayerSource;
import kotlin.Unit;

/** Reports DRM licence warnings (code, message) to a source as SourceEvent.Warning. */
public final class SourceWarningCallback implements il.p_2<SourceWarningCode, String, Object> {
    public final PlayerSource playerSource;

    public SourceWarningCallback(PlayerSource playerSource) {
        this.playerSource = playerSource;
    }

    @Override
    public Object invoke(SourceWarningCode code, String message) {
        playerSource.getDrmState().emit(new SourceEvent.Warning(code, message));
        // Unit.INSTANCE is returned because the callback's result type is Object.
        return Unit.INSTANCE;
    }
}
