package com.bitmovin.player.core.common;

/** Second name of com.bitmovin.player.core.listener.SourceWarningListener. */
public interface SourceWarningListener extends com.bitmovin.player.core.listener.SourceWarningListener {
}
