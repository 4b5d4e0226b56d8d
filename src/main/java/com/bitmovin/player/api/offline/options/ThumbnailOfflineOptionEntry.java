package com.bitmovin.player.api.offline.options;

/** A downloadable thumbnail entry. */
public interface ThumbnailOfflineOptionEntry extends OfflineOptionEntry {
}
