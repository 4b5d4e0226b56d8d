/** Stand-in: the media engine's ParsingLoadable: reads a data source fully and parses it (f = the result). */
package com.bitmovin.media3.exoplayer.upstream;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable<T> implements Loader.Loadable {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final Uri uri;
    public final int type;
    public final Parser<? extends T> parser;
    /** result. */
    public volatile T f;
    public long bytesLoaded;
    public volatile boolean canceled;

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        // Builds a plain DataSpec for the uri; media3 also sets the gzip flag on the DataSpec
        // here.
        this(dataSource, new DataSpec(uri), uri, type, parser);
    }

    public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
        this(dataSource, dataSpec, null, type, parser);
    }

    private ParsingLoadable(DataSource dataSource, DataSpec dataSpec, Uri uri, int type, Parser<? extends T> parser) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.type = type;
        this.parser = parser;
    }

    public static <T> T load(DataSource dataSource, Parser<? extends T> parser, Uri uri, int type) throws IOException {
        ParsingLoadable<T> loadable = new ParsingLoadable<>(dataSource, uri, type, parser);
        loadable.load();
        // May return null; media3 checks that the result is not null.
        return loadable.f;
    }

    public T getResult() {
        return f;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    /** Loads and parses. */
    @Override
    public void load() throws IOException {
        loadChecked();
    }

    private void loadChecked() throws IOException {
        dataSource.open(dataSpec);
        try (InputStream in = new InputStream() {
            final byte[] one = new byte[1];

            @Override
            public int read() throws IOException {
                int n = read(one, 0, 1);
                return n == -1 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                if (length == 0) {
                    return 0;
                }
                int n = dataSource.read(buffer, offset, length);
                if (n < 0) {
                    return -1;
                }
                bytesLoaded += n;
                return n;
            }

            @Override
            public void close() throws IOException {
                dataSource.close();
            }
        }) {
            Uri actualUri = dataSource.getUri();
            // Falls back to the uri field when the source reports no uri; media3 requires the
            // source's uri.
            f = parser.parse(actualUri != null ? actualUri : uri, in);
        }
    }

    /** Turns the loaded bytes into an object. */
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
