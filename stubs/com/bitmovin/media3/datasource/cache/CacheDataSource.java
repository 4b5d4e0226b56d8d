package com.bitmovin.media3.datasource.cache;

import android.net.Uri;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: media engine class com.bitmovin.media3.datasource.cache.CacheDataSource (reads a resource from the cache
 * when it holds it, otherwise from upstream while writing it into the cache). a = the cache, e = the key factory.
 */
public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 4;

    /** Makes CacheDataSources: a cache, d cache key factory, f upstream factory; c() for downloading, d(upstream, flags, priority). */
    public static final class Factory implements DataSource.Factory {
        public Cache a;
        public CacheKeyFactory d = CacheKeyFactory.DEFAULT;
        public DataSource.Factory f;
        public int flags;

        public Factory() {}

        public Factory setCache(Cache cache) { a = cache; return this; }
        public Factory setCacheKeyFactory(CacheKeyFactory factory) { d = factory; return this; }
        public Factory setUpstreamDataSourceFactory(DataSource.Factory factory) { f = factory; return this; }
        public Factory setFlags(int flags) { this.flags = flags; return this; }

        @Override public DataSource createDataSource() {
            return d(f != null ? f.createDataSource() : null, flags, 0);
        }

        /** createDataSourceForDownloading. */
        public CacheDataSource c() {
            return d(f != null ? f.createDataSource() : null, flags | FLAG_BLOCK_ON_CACHE, -1000);
        }

        public CacheDataSource createDataSourceForDownloading() { return c(); }

        /** createDataSourceInternal: a null upstream reads from the cache only. */
        public CacheDataSource d(DataSource upstream, int flags, int upstreamPriority) {
            if (a == null) throw new IllegalStateException("No cache set");
            return new CacheDataSource(a, upstream, flags, d);
        }
    }

    public final Cache a;
    public final CacheKeyFactory e;
    private final DataSource upstream;
    private final int flags;
    private final List<TransferListener> listeners = new ArrayList<>();

    private Uri uri;
    private String key;
    private InputStream cacheInput;
    private boolean readingUpstream;
    private File writeFile;
    private FileOutputStream writeOutput;
    private boolean writeWholeResource;
    private long bytesRemaining;

    public CacheDataSource(Cache cache, DataSource upstream) {
        this(cache, upstream, 0, CacheKeyFactory.DEFAULT);
    }

    public CacheDataSource(Cache cache, DataSource upstream, int flags, CacheKeyFactory cacheKeyFactory) {
        this.a = cache;
        this.upstream = upstream;
        this.flags = flags;
        this.e = cacheKeyFactory != null ? cacheKeyFactory : CacheKeyFactory.DEFAULT;
    }

    public Cache getCache() { return a; }

    public CacheKeyFactory getCacheKeyFactory() { return e; }

    @Override public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
        if (upstream != null) upstream.addTransferListener(transferListener);
    }

    @Override public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        key = e.buildCacheKey(dataSpec);
        File cached = a.getCachedFile(key);
        if (cached != null) {
            FileInputStream in = new FileInputStream(cached);
            long skip = dataSpec.position;
            while (skip > 0) {
                long s = in.skip(skip);
                if (s <= 0) break;
                skip -= s;
            }
            cacheInput = in;
            readingUpstream = false;
            long available = Math.max(0, cached.length() - dataSpec.position);
            bytesRemaining = dataSpec.length == -1 ? available : Math.min(available, dataSpec.length);
            return bytesRemaining;
        }
        if (upstream == null) {
            throw new IOException("Not cached and no upstream: " + key);
        }
        readingUpstream = true;
        long length = upstream.open(dataSpec);
        writeWholeResource = dataSpec.position == 0 && dataSpec.length == -1;
        if (writeWholeResource) {
            writeFile = a.startFile(key);
            writeOutput = new FileOutputStream(writeFile);
        }
        bytesRemaining = length;
        return length;
    }

    @Override public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (!readingUpstream) {
            if (bytesRemaining == 0) return -1;
            int toRead = bytesRemaining == -1 ? length : (int) Math.min(length, bytesRemaining);
            int read = cacheInput.read(buffer, offset, toRead);
            if (read > 0 && bytesRemaining != -1) bytesRemaining -= read;
            return read;
        }
        int read = upstream.read(buffer, offset, length);
        if (read == -1) {
            commitWrite();
            return -1;
        }
        if (writeOutput != null) writeOutput.write(buffer, offset, read);
        return read;
    }

    private void commitWrite() throws IOException {
        if (writeOutput != null) {
            writeOutput.close();
            writeOutput = null;
            a.commitFile(key, writeFile);
            writeFile = null;
        }
    }

    @Override public Uri getUri() { return uri; }

    @Override public Map<String, List<String>> getResponseHeaders() {
        return readingUpstream && upstream != null ? upstream.getResponseHeaders() : Collections.emptyMap();
    }

    @Override public void close() throws IOException {
        try {
            if (cacheInput != null) cacheInput.close();
            if (readingUpstream && upstream != null) upstream.close();
        } finally {
            cacheInput = null;
            if (writeOutput != null) {
                // The resource was not read to its end: drop the partial copy.
                writeOutput.close();
                writeOutput = null;
                if (writeFile != null) writeFile.delete();
                writeFile = null;
            }
            readingUpstream = false;
            uri = null;
        }
    }
}
