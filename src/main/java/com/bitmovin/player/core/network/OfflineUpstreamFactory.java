package com.bitmovin.player.core.network;

import android.content.Context;
import android.net.Uri;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The upstream of an offline download: http(s) requests go through the base factory (the offline data source
 * factory with its user agent); file, asset and content URIs are read with the context. The transfer listener,
 * when given, is added to every source.
 */
public class OfflineUpstreamFactory implements DataSource.Factory {
    public final Context context;
    public final TransferListener transferListener;
    public final DataSource.Factory baseFactory;

    public OfflineUpstreamFactory(Context context, TransferListener transferListener, DataSource.Factory baseFactory) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.transferListener = transferListener;
        this.baseFactory = baseFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new SchemeDataSource();
    }

    /** Chooses the base source for network URIs and a context source for the rest, on open. */
    final class SchemeDataSource implements DataSource {
        private final List<TransferListener> listeners = new ArrayList<>();
        private DataSource current;

        SchemeDataSource() {
            if (transferListener != null) {
                listeners.add(transferListener);
            }
        }

        @Override
        public void addTransferListener(TransferListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            String scheme = dataSpec.uri.getScheme();
            boolean network = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            current = network ? baseFactory.createDataSource() : new DefaultDataSource(context, null);
            for (TransferListener listener : listeners) {
                current.addTransferListener(listener);
            }
            return current.open(dataSpec);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return current.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return current == null ? null : current.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return current == null ? Collections.emptyMap() : current.getResponseHeaders();
        }

        @Override
        public void close() throws IOException {
            if (current != null) {
                DataSource closing = current;
                current = null;
                closing.close();
            }
        }
    }
}
