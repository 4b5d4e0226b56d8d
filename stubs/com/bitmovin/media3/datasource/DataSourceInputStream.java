package com.bitmovin.media3.datasource;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in: media engine class com.bitmovin.media3.datasource.DataSourceInputStream (an InputStream over a DataSource; opens it on first read). */
public final class DataSourceInputStream extends InputStream {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public boolean opened;
    public boolean closed;
    private final byte[] singleByte = new byte[1];
    private long totalBytesRead;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public long bytesRead() { return totalBytesRead; }

    public void open() throws IOException { checkOpened(); }

    @Override public int read() throws IOException {
        int length = read(singleByte, 0, 1);
        return length == -1 ? -1 : (singleByte[0] & 0xFF);
    }

    @Override public int read(byte[] buffer) throws IOException { return read(buffer, 0, buffer.length); }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        // Reading after close throws IOException here, while the library throws
        // IllegalStateException.
        if (closed) throw new IOException("closed");
        checkOpened();
        int bytesRead = dataSource.read(buffer, offset, length);
        if (bytesRead == -1) return -1;
        totalBytesRead += bytesRead;
        return bytesRead;
    }

    @Override public void close() throws IOException {
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }

    private void checkOpened() throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }
}
