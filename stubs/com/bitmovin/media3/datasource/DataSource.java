package com.bitmovin.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in: media engine interface com.bitmovin.media3.datasource.DataSource (reads the bytes a DataSpec names). */
public interface DataSource extends com.bitmovin.media3.common.DataReader {
    /** Makes data sources; a() is the letter name of createDataSource. */
    interface Factory {
        DataSource createDataSource();

        default DataSource a() { return createDataSource(); }
    }

    void addTransferListener(TransferListener transferListener);

    /** Opens the source; returns the number of bytes that can be read, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 (C.RESULT_END_OF_INPUT) at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    default Map<String, List<String>> getResponseHeaders() { return Collections.emptyMap(); }

    void close() throws IOException;
}
