package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.SourceEvent;

/**
 * The source-level counterpart of DeficiencyService: hands a source's warnings and errors to the
 * subscribers of that source's events.
 */
public interface DeficiencyService2 {
    void emit(SourceEvent event);

    void reportError(SourceErrorCode code, Throwable cause, String... messages);
}
