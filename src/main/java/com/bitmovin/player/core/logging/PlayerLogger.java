package com.bitmovin.player.core.logging;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;

/**
 * Receives warnings raised while an item is handled, such as an ad item's break fetch failing.
 */
public interface PlayerLogger {
    void warn(PlayerWarningCode code, String message);
}
