/**
 * Stand-in: the media engine's DefaultHlsPlaylistTracker: loads the first playlist, then one MediaPlaylistBundle per
 * variant (fork hook createBundles; M = bundles by URL); the first variant is the primary one, and live playlists
 * are reloaded after half their target duration, each starting where its segments started in the one before.
 */
package com.bitmovin.media3.exoplayer.hls.playlist;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DefaultHlsPlaylistTracker implements HlsPlaylistTracker, Loader.Callback<ParsingLoadable<HlsPlaylist>> {
    public static final HlsPlaylistTracker.Factory FACTORY = DefaultHlsPlaylistTracker::new;

    public final HlsDataSourceFactory playlistDataSourceFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final HlsPlaylistParserFactory playlistParserFactory;
    /** playlistBundles. */
    public final HashMap<Uri, MediaPlaylistBundle> M = new HashMap<>();
    public Loader initialPlaylistLoader;
    public Handler playlistRefreshHandler;
    public MediaSourceEventListener.EventDispatcher eventDispatcher;
    public PrimaryPlaylistListener primaryPlaylistListener;
    public HlsMultivariantPlaylist multivariantPlaylist;
    public Uri primaryMediaPlaylistUrl;
    public HlsMediaPlaylist primaryMediaPlaylistSnapshot;
    public IOException fatalError;
    public boolean isLive;

    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                     HlsPlaylistParserFactory playlistParserFactory) {
        this.playlistDataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistParserFactory = playlistParserFactory;
    }

    @Override
    public void start(Uri initialPlaylistUri, MediaSourceEventListener.EventDispatcher eventDispatcher, PrimaryPlaylistListener primaryPlaylistListener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.playlistRefreshHandler = new Handler(looper);
        this.eventDispatcher = eventDispatcher;
        this.primaryPlaylistListener = primaryPlaylistListener;
        ParsingLoadable<HlsPlaylist> loadable = new ParsingLoadable<>(playlistDataSourceFactory.a(4), initialPlaylistUri, 4,
                playlistParserFactory.createPlaylistParser());
        initialPlaylistLoader = new Loader("DefaultHlsPlaylistTracker:MultivariantPlaylist");
        long start = initialPlaylistLoader.startLoading(loadable, this, loadErrorHandlingPolicy == null ? 3 : loadErrorHandlingPolicy.getMinimumLoadableRetryCount(4));
        eventDispatcher.loadStarted(new LoadEventInfo(LoadEventInfo.getNewId(), initialPlaylistUri, null, start, 0, 0), new MediaLoadData(4));
    }

    /** Creates one bundle per variant URL into M. */
    public void createBundles(List<Uri> urls) {
        for (Uri url : urls) {
            M.put(url, new MediaPlaylistBundle(url, playlistDataSourceFactory));
        }
    }

    @Override
    public void onLoadCompleted(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        HlsPlaylist result = loadable.f;
        boolean isMediaPlaylist = result instanceof HlsMediaPlaylist;
        HlsMultivariantPlaylist multivariant = isMediaPlaylist
                ? HlsMultivariantPlaylist.createSingleVariantMultivariantPlaylist(loadable.uri != null ? loadable.uri.toString() : result.baseUri)
                : (HlsMultivariantPlaylist) result;
        this.multivariantPlaylist = multivariant;
        if (multivariant.mediaPlaylistUrls.isEmpty()) {
            fatalError = new IOException("No variants in the multivariant playlist");
            return;
        }
        primaryMediaPlaylistUrl = multivariant.mediaPlaylistUrls.get(0);
        createBundles(multivariant.mediaPlaylistUrls);
        eventDispatcher.loadCompleted(new LoadEventInfo(LoadEventInfo.getNewId(), loadable.uri, null, elapsedRealtimeMs, loadDurationMs,
                loadable.bytesLoaded), new MediaLoadData(4));
        MediaPlaylistBundle primaryBundle = M.get(primaryMediaPlaylistUrl);
        if (isMediaPlaylist) {
            primaryBundle.processLoadedPlaylist((HlsMediaPlaylist) result);
        } else {
            primaryBundle.loadPlaylist();
        }
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<HlsPlaylist> loadable, long loadDurationMs, long elapsedLoadDurationMs, IOException error,
                                              int errorCount) {
        long retryDelayMs = loadErrorHandlingPolicy == null ? -9223372036854775807L
                : loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(4, error, errorCount));
        boolean isFatal = retryDelayMs == -9223372036854775807L;
        if (isFatal) {
            fatalError = error;
        }
        eventDispatcher.loadError(new LoadEventInfo(LoadEventInfo.getNewId(), loadable.uri, null, 0, elapsedLoadDurationMs, loadable.bytesLoaded),
                new MediaLoadData(4), error, isFatal);
        return isFatal ? Loader.DONT_RETRY_FATAL : Loader.createRetryAction(false, retryDelayMs);
    }

    void onPlaylistUpdated(Uri url, HlsMediaPlaylist newSnapshot) {
        if (url.equals(primaryMediaPlaylistUrl)) {
            isLive = !newSnapshot.hasEndTag;
            primaryMediaPlaylistSnapshot = newSnapshot;
            if (primaryPlaylistListener != null) {
                primaryPlaylistListener.onPrimaryPlaylistRefreshed(newSnapshot);
            }
        }
    }

    @Override
    public void stop() {
        primaryMediaPlaylistUrl = null;
        primaryMediaPlaylistSnapshot = null;
        multivariantPlaylist = null;
        if (initialPlaylistLoader != null) {
            initialPlaylistLoader.release();
            initialPlaylistLoader = null;
        }
        for (MediaPlaylistBundle bundle : M.values()) {
            bundle.release();
        }
        if (playlistRefreshHandler != null) {
            playlistRefreshHandler.removeCallbacksAndMessages(null);
        }
        M.clear();
    }

    @Override
    public HlsMultivariantPlaylist getMultivariantPlaylist() {
        return multivariantPlaylist;
    }

    @Override
    public HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback) {
        // isForPlayback is ignored here; in the library a true value can also switch the primary
        // playlist to this URL.
        MediaPlaylistBundle bundle = M.get(url);
        return bundle == null ? null : bundle.playlistSnapshot;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public void maybeThrowPrimaryPlaylistRefreshError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
        // Bundle errors are never thrown here; the library also rethrows the primary media
        // playlist's refresh error.
        if (initialPlaylistLoader != null) {
            initialPlaylistLoader.maybeThrowError();
        }
    }

    /** Loads and refreshes one media playlist. */
    public class MediaPlaylistBundle implements Loader.Callback<ParsingLoadable<HlsPlaylist>> {
        public final Uri playlistUrl;
        public final HlsDataSourceFactory dataSourceFactory;
        public final Loader mediaPlaylistLoader;
        public HlsMediaPlaylist playlistSnapshot;
        public IOException playlistError;

        public MediaPlaylistBundle(Uri playlistUrl, HlsDataSourceFactory dataSourceFactory) {
            this.playlistUrl = playlistUrl;
            this.dataSourceFactory = dataSourceFactory;
            this.mediaPlaylistLoader = new Loader("DefaultHlsPlaylistTracker:MediaPlaylist");
        }

        public void loadPlaylist() {
            if (mediaPlaylistLoader.isLoading()) {
                return;
            }
            // No load-started event is sent for media playlist loads here, unlike the library.
            ParsingLoadable<HlsPlaylist> loadable = new ParsingLoadable<>(dataSourceFactory.a(4), playlistUrl, 4,
                    playlistParserFactory.createPlaylistParser(multivariantPlaylist, playlistSnapshot));
            mediaPlaylistLoader.startLoading(loadable, this, loadErrorHandlingPolicy == null ? 3 : loadErrorHandlingPolicy.getMinimumLoadableRetryCount(4));
        }

        void processLoadedPlaylist(HlsMediaPlaylist playlist) {
            HlsMediaPlaylist previous = playlistSnapshot;
            if (previous != null && !playlist.hasProgramDateTime) {
                // Without dates a reloaded playlist starts where its first segment started in the one before (or where
                // that one ended when no segment is left over), counted by media sequence.
                long removed = playlist.mediaSequence - previous.mediaSequence;
                playlist = playlist.copyWith(removed >= 0 && removed < previous.segments.size()
                        ? previous.startTimeUs + previous.segments.get((int) removed).relativeStartTimeUs
                        : removed == previous.segments.size() ? previous.getEndTimeUs() : previous.startTimeUs);
            }
            playlistSnapshot = playlist;
            onPlaylistUpdated(playlistUrl, playlist);
            if (!playlist.hasEndTag && playlistRefreshHandler != null) {
                // Waits half the target duration after every load, with m/2000 turning
                // microseconds into milliseconds (6,000,000 µs gives 3000 ms), 3000 ms when unset,
                // and at least 500 ms. The library waits a full target duration after a changed
                // playlist and only half after an unchanged one.
                long delayMs = playlist.m != -9223372036854775807L ? playlist.m / 2000 : 3000;
                playlistRefreshHandler.postDelayed(this::loadPlaylist, Math.max(500, delayMs));
            }
        }

        @Override
        public void onLoadCompleted(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs, long loadDurationMs) {
            // Unlike the library, no load-completed event reaches the event dispatcher for media
            // playlist loads.
            HlsPlaylist result = loadable.f;
            if (result instanceof HlsMediaPlaylist) {
                processLoadedPlaylist((HlsMediaPlaylist) result);
            } else {
                playlistError = new IOException("Loaded playlist has unexpected type.");
            }
        }

        @Override
        public Loader.LoadErrorAction onLoadError(ParsingLoadable<HlsPlaylist> loadable, long loadDurationMs, long elapsedLoadDurationMs, IOException error,
                                                  int errorCount) {
            // Errors of media playlist loads are not reported to the event dispatcher here, unlike
            // the library.
            long retryDelayMs = loadErrorHandlingPolicy == null ? -9223372036854775807L
                    : loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(4, error, errorCount));
            if (retryDelayMs == -9223372036854775807L) {
                playlistError = error;
                return Loader.DONT_RETRY;
            }
            return Loader.createRetryAction(false, retryDelayMs);
        }

        public void release() {
            mediaPlaylistLoader.release();
        }
    }
}
