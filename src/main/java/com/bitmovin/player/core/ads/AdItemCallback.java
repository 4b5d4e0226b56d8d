package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.logging.PlayerLogger;

/** Warnings raised while an ad item is handled, sent as player Warning events of the ad controller. */
public final class AdItemCallback implements PlayerLogger {
    public final AdController adController;

    public AdItemCallback(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void warn(PlayerWarningCode code, String message) {
        adController.eventEmitter.emit(new PlayerEvent.Warning(code, message));
    }
}
