/*
 * Emits a PlayerEvent.Warning with code FeatureContextuallyUnsupported and the given message
 * through the supplied emitter.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

public final class PlayerWarnings {
    public static final void emitWarning(EventEmitter2 eventEmitter2, String str) {
        eventEmitter2.emit(new PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, str));
    }
}
