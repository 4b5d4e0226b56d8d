/*
 * Extends the HLS playlist tracker from media3 so that errors flagged by
 * ErrorUnwrapper.isNonRetryable end loading at once with Loader.e instead of going through the
 * default error handling. This applies both to loads handled by the tracker itself and to the
 * per-playlist bundles. createBundles replaces the default bundles with
 * ErrorHandlingMediaPlaylistBundle instances built with the second data source factory. The
 * tracker passes that factory to each bundle but not to its superclass.
 */
package com.bitmovin.player.core.hls2;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.core.common.ErrorUnwrapper;

import java.io.IOException;
import java.util.List;

public class ErrorHandlingHlsPlaylistTracker extends DefaultHlsPlaylistTracker {
    /**
     * Inner, non-static class, so each bundle is created within a tracker instance. Its
     * onLoadError applies the same non-retryable check as the tracker's.
     */
    public class ErrorHandlingMediaPlaylistBundle extends MediaPlaylistBundle {
        public ErrorHandlingMediaPlaylistBundle(Uri uri, HlsDataSourceFactory dataSourceFactory) {
            super(uri, dataSourceFactory);
        }

        @Override
        @NonNull
        public final Loader.LoadErrorAction onLoadError(@NonNull ParsingLoadable<HlsPlaylist> loadable, long loadDurationMs, long elapsedLoadDurationMs, @NonNull IOException error, int errorCount) {
            return ErrorUnwrapper.isNonRetryable(error) ? Loader.e : super.onLoadError(loadable, loadDurationMs, elapsedLoadDurationMs, error, errorCount);
        }
    }

    /**
     * Factory handed to every bundle in createBundles, kept apart from the playlist factory given
     * to the superclass.
     */
    public final HlsDataSourceFactory dataSourceFactory;

    public ErrorHandlingHlsPlaylistTracker(
            HlsDataSourceFactory playlistDataSourceFactory,
            HlsDataSourceFactory dataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            HlsPlaylistParserFactory hlsPlaylistParserFactory
    ) {
        super(playlistDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * When isNonRetryable is true, Loader.e is returned and the superclass's handling, including
     * its use of errorCount, is skipped. Otherwise the call is delegated unchanged.
     */
    @Override
    @NonNull
    public final Loader.LoadErrorAction onLoadError(@NonNull ParsingLoadable<HlsPlaylist> loadable, long loadDurationMs, long elapsedLoadDurationMs, @NonNull IOException error, int errorCount) {
        return ErrorUnwrapper.isNonRetryable(error) ? Loader.e : super.onLoadError(loadable, loadDurationMs, elapsedLoadDurationMs, error, errorCount);
    }

    // Creates bundles that stop retrying on non-retryable errors
    @Override
    public final void createBundles(@NonNull List<Uri> urls) {
        // The size is read once. Each uri gets a new bundle stored under that uri in M, in list
        // order.
        int n = urls.size();

        for (int i = 0; i < n; i++) {
            Uri uri = urls.get(i);
            ErrorHandlingMediaPlaylistBundle mediaPlaylistBundle = new ErrorHandlingMediaPlaylistBundle(uri, dataSourceFactory);

            M.put(uri, mediaPlaylistBundle);
        }
    }
}
