package com.bitmovin.player.api.offline.options;

/** A downloadable audio entry. */
public interface AudioOfflineOptionEntry extends OfflineOptionEntry {
}
