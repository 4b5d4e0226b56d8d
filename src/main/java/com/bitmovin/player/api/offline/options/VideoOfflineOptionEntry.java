package com.bitmovin.player.api.offline.options;

/** A downloadable video entry. */
public interface VideoOfflineOptionEntry extends OfflineOptionEntry {
}
