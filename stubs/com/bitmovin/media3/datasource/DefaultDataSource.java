package com.bitmovin.media3.datasource;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: media engine class com.bitmovin.media3.datasource.DefaultDataSource (reads file:, asset:, content: and
 * http(s): URIs; file:///android_asset/ paths read app assets).
 */
public final class DefaultDataSource implements DataSource {
    /** Makes DefaultDataSources. */
    public static final class Factory implements DataSource.Factory {
        private final Context context;
        private final String userAgent;

        public Factory(Context context) { this(context, null); }

        public Factory(Context context, String userAgent) {
            this.context = context;
            this.userAgent = userAgent;
        }

        @Override public DataSource createDataSource() { return new DefaultDataSource(context, userAgent); }
    }

    private final Context context;
    private final String userAgent;
    private final List<TransferListener> listeners = new ArrayList<>();
    private InputStream input;
    private HttpURLConnection connection;
    private DataSpec dataSpec;
    private Uri uri;
    private long bytesRemaining;
    private boolean network;
    private Map<String, List<String>> responseHeaders = Collections.emptyMap();

    public DefaultDataSource(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override public void addTransferListener(TransferListener transferListener) {
        if (transferListener != null) listeners.add(transferListener);
    }

    @Override public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        this.uri = dataSpec.uri;
        String scheme = uri.getScheme();
        network = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        for (TransferListener l : listeners) l.onTransferInitializing(this, dataSpec, network);
        long available;
        if (network) {
            available = openHttp(dataSpec);
        } else {
            String path = uri.getPath() == null ? "" : uri.getPath();
            if ("asset".equalsIgnoreCase(scheme) || ((scheme == null || "file".equalsIgnoreCase(scheme)) && path.startsWith("/android_asset/"))) {
                String assetPath = path.startsWith("/android_asset/") ? path.substring(15) : (path.startsWith("/") ? path.substring(1) : path);
                if (context == null) throw new IOException("No context to read asset " + uri);
                input = context.getAssets().open(assetPath, AssetManager.ACCESS_RANDOM);
                available = input.available();
            } else if ("content".equalsIgnoreCase(scheme)) {
                if (context == null) throw new IOException("No context to read " + uri);
                input = context.getContentResolver().openInputStream(uri);
                if (input == null) throw new IOException("Could not open " + uri);
                // content: URIs report an unknown length here; the library opens a file descriptor
                // and reports the length when it can.
                available = -1;
            } else if (scheme == null || "file".equalsIgnoreCase(scheme)) {
                FileInputStream fis = new FileInputStream(path);
                input = fis;
                available = fis.getChannel().size();
            } else {
                // Other schemes fail here; the library also reads data:, udp:, rawresource: and
                // android.resource: URIs and passes any other scheme to its HTTP source.
                throw new IOException("Unsupported URI scheme: " + uri);
            }
            skipFully(input, dataSpec.position);
            // A file position past the end leaves 0 bytes to read here; the library's file reader
            // throws a position-out-of-range error instead.
            if (available != -1) available = Math.max(0, available - dataSpec.position);
        }
        if (dataSpec.length != -1) {
            bytesRemaining = available == -1 ? dataSpec.length : Math.min(dataSpec.length, available);
        } else {
            bytesRemaining = available;
        }
        for (TransferListener l : listeners) l.onTransferStart(this, dataSpec, network);
        return bytesRemaining;
    }

    private long openHttp(DataSpec spec) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(spec.uri.toString()).openConnection();
        c.setConnectTimeout(8000);
        c.setReadTimeout(8000);
        c.setInstanceFollowRedirects(true);
        c.setRequestMethod(spec.getHttpMethodString());
        if (userAgent != null) c.setRequestProperty("User-Agent", userAgent);
        for (Map.Entry<String, String> e : spec.httpRequestHeaders.entrySet()) c.setRequestProperty(e.getKey(), e.getValue());
        if (spec.position != 0 || spec.length != -1) {
            String range = "bytes=" + spec.position + "-" + (spec.length != -1 ? (spec.position + spec.length - 1) : "");
            c.setRequestProperty("Range", range);
        }
        if (spec.httpBody != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(spec.httpBody);
            }
        }
        connection = c;
        int code = c.getResponseCode();
        Map<String, List<String>> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
            if (e.getKey() != null) headers.put(e.getKey(), e.getValue());
        }
        responseHeaders = headers;
        // Failures throw a plain IOException here; the library throws InvalidResponseCodeException
        // with the code, headers and body, and treats a 416 at the end of the resource as empty.
        if (code < 200 || code > 299) {
            c.disconnect();
            connection = null;
            throw new IOException("Response code: " + code + " for " + spec.uri);
        }
        input = c.getInputStream();
        long contentLength = c.getContentLengthLong();
        if (code == 200 && spec.position != 0) {
            // The server sent the whole resource: what is left after the position is read.
            skipFully(input, spec.position);
            if (contentLength != -1) contentLength = Math.max(0, contentLength - spec.position);
        }
        return contentLength;
    }

    private static void skipFully(InputStream in, long bytes) throws IOException {
        while (bytes > 0) {
            long skipped = in.skip(bytes);
            if (skipped <= 0) {
                if (in.read() == -1) throw new EOFException();
                skipped = 1;
            }
            bytes -= skipped;
        }
    }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesRemaining == 0) return -1;
        int toRead = bytesRemaining == -1 ? length : (int) Math.min(bytesRemaining, length);
        int read = input.read(buffer, offset, toRead);
        if (read == -1) return -1;
        if (bytesRemaining != -1) bytesRemaining -= read;
        for (TransferListener l : listeners) l.onBytesTransferred(this, dataSpec, network, read);
        return read;
    }

    @Override public Uri getUri() { return uri; }

    @Override public Map<String, List<String>> getResponseHeaders() { return responseHeaders; }

    @Override public void close() throws IOException {
        try {
            if (input != null) input.close();
        } finally {
            input = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            // dataSpec is never cleared, so a failed open or a repeated close still reports
            // onTransferEnd; the library's sources report it once, and only after a successful
            // open.
            if (dataSpec != null) {
                for (TransferListener l : listeners) l.onTransferEnd(this, dataSpec, network);
            }
            uri = null;
        }
    }
}
