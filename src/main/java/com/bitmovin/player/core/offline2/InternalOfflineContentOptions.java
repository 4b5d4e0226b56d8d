package com.bitmovin.player.core.offline2;

/** Second name of OfflineOptions, used by OfflineContentOptionsImpl. */
public interface InternalOfflineContentOptions extends OfflineOptions {
}
