package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

/**
 * The source-level counterpart of DeficiencyService: hands a source's warnings and errors to the
 * subscribers of that source's events.
 */
public interface DeficiencyService2 {
    void emit(SourceEvent event);

    void reportError(SourceErrorCode code, Throwable cause, String... messages);

    /** Emits a source warning with the given code and message. */
    default void report(SourceWarningCode code, String message) {
        emit(new SourceEvent.Warning(code, message));
    }

    default void emitWarning(SourceWarningCode code, String message) {
        report(code, message);
    }

    default void report(SourceEvent.Warning warning) {
        emit(warning);
    }

    default void reportWarning(SourceEvent.Warning warning) {
        emit(warning);
    }
}
