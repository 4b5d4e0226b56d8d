package com.bitmovin.player.core.network;

/** The same factory as {@link com.bitmovin.player.core.upstream.HttpDataSourceFactory}, under the name the HLS code uses. */
public interface HttpDataSourceFactory extends com.bitmovin.player.core.upstream.HttpDataSourceFactory {
}
