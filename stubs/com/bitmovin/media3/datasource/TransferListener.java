package com.bitmovin.media3.datasource;

/** Stand-in: media engine interface com.bitmovin.media3.datasource.TransferListener (told about data transfers; all callbacks optional). */
public interface TransferListener {
    default void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {}

    default void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {}

    default void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {}

    default void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {}
}
