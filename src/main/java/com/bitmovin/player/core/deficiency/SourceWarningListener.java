package com.bitmovin.player.core.deficiency;

/** Second name of com.bitmovin.player.core.listener.SourceWarningListener (through the warning name). */
public interface SourceWarningListener extends com.bitmovin.player.core.warning.SourceWarningListener {
}
