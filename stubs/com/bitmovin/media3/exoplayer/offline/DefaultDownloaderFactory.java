/**
 * Stand-in: the media engine's DefaultDownloaderFactory (a = the cache data source factory; a(request) builds a
 * downloader that copies the request's URI through it).
 */
package com.bitmovin.media3.exoplayer.offline;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheDataSource;

import java.io.IOException;
import java.util.concurrent.Executor;

public class DefaultDownloaderFactory implements DownloaderFactory {
    public final CacheDataSource.Factory a;
    public final Executor executor;

    public DefaultDownloaderFactory(CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this.a = cacheDataSourceFactory;
        this.executor = executor;
    }

    @Override
    public Downloader a(DownloadRequest request) {
        // Every request gets a whole-URI copier here; Media3 picks a DASH, HLS or SmoothStreaming
        // segment downloader by the request's MIME type and a progressive one otherwise, and runs
        // it on the executor, which this stub never uses.
        return new CopyingDownloader(request, a);
    }

    /** Reads the whole URI through the (caching) data source. */
    public static final class CopyingDownloader implements Downloader {
        public final DownloadRequest request;
        public final DataSource.Factory dataSourceFactory;
        public volatile boolean canceled;

        public CopyingDownloader(DownloadRequest request, DataSource.Factory dataSourceFactory) {
            this.request = request;
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public void download(ProgressListener progressListener) throws IOException, InterruptedException {
            DataSource dataSource = dataSourceFactory.createDataSource();
            long length = dataSource.open(new DataSpec(request.uri));
            long done = 0;
            try {
                byte[] buffer = new byte[32 * 1024];
                int read;
                while ((read = dataSource.read(buffer, 0, buffer.length)) >= 0) {
                    if (canceled || Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    done += read;
                    if (progressListener != null) {
                        float percent = length > 0 ? done * 100f / length : -1f;
                        progressListener.onProgress(length, done, percent);
                    }
                }
            } finally {
                dataSource.close();
            }
            if (progressListener != null) {
                progressListener.onProgress(done, done, 100f);
            }
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        /** Removes the request's resource from the cache it was downloaded to. */
        @Override
        public void remove() {
            if (dataSourceFactory instanceof CacheDataSource.Factory) {
                CacheDataSource cached = ((CacheDataSource.Factory) dataSourceFactory).d(null, 0, 0);
                // The key comes from the URI alone, ignoring the request's custom cache key, which
                // Media3's progressive downloader uses.
                cached.getCache().removeResource(cached.getCacheKeyFactory().buildCacheKey(new DataSpec(request.uri)));
            }
        }
    }
}
