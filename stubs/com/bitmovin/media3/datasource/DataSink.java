package com.bitmovin.media3.datasource;

import java.io.IOException;

/** Stand-in: media engine interface com.bitmovin.media3.datasource.DataSink (receives written bytes). */
public interface DataSink {
    /** Makes sinks. */
    interface Factory {
        DataSink createDataSink();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
