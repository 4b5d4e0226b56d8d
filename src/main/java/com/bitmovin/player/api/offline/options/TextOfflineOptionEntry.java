package com.bitmovin.player.api.offline.options;

/** A downloadable text entry. */
public interface TextOfflineOptionEntry extends OfflineOptionEntry {
}
