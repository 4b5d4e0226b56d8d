package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.EventEmitter2;

/** Warnings about API calls made at the wrong time. */
public final class DeficiencyLogger {
    private DeficiencyLogger() {
    }

    /** Warns that methodName was called while no playlist is loaded. */
    public static void logNotInitialized(EventEmitter2 eventEmitter, String methodName) {
        eventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage,
                "Calling " + methodName + " is not possible, as the player is not initialized. Load a source first."));
    }
}
