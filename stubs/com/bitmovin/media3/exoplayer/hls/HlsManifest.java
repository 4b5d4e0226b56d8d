/** Stand-in: the media engine's HlsManifest: the multivariant (a) and current media (b) playlists of a window. */
package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;

public final class HlsManifest {
    public final HlsMultivariantPlaylist a;
    public final HlsMediaPlaylist b;
    public final HlsMultivariantPlaylist multivariantPlaylist;
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist) {
        this.a = this.multivariantPlaylist = multivariantPlaylist;
        this.b = this.mediaPlaylist = mediaPlaylist;
    }
}
