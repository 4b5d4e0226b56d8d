package com.bitmovin.player.core.common;

/** Second name of com.bitmovin.player.core.listener.SourceWarningListener (through the deficiency name). */
public interface SourceWarningListener extends com.bitmovin.player.core.deficiency.SourceWarningListener {
}
