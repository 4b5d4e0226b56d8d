/** Stand-in: the media engine's HlsPlaylistTracker: loads and refreshes the playlists of one stream. */
package com.bitmovin.media3.exoplayer.hls.playlist;

import android.net.Uri;

import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public interface HlsPlaylistTracker {
    void start(Uri initialPlaylistUri, MediaSourceEventListener.EventDispatcher eventDispatcher, PrimaryPlaylistListener primaryPlaylistListener);

    void stop();

    HlsMultivariantPlaylist getMultivariantPlaylist();

    HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

    boolean isLive();

    void maybeThrowPrimaryPlaylistRefreshError() throws IOException;

    /** Creates trackers (a = createTracker). */
    interface Factory {
        HlsPlaylistTracker a(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                             HlsPlaylistParserFactory playlistParserFactory);
    }

    /** Told each refresh of the primary media playlist. */
    interface PrimaryPlaylistListener {
        void onPrimaryPlaylistRefreshed(HlsMediaPlaylist mediaPlaylist);
    }
}
