/** Stand-in: the media engine's FilteringHlsPlaylistParserFactory: keeps only the variants named by stream keys (group 0 = variants). */
package com.bitmovin.media3.exoplayer.hls.playlist;

import android.net.Uri;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.util.ArrayList;
import java.util.List;

public final class FilteringHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    public final HlsPlaylistParserFactory hlsPlaylistParserFactory;
    public final List<StreamKey> streamKeys;

    public FilteringHlsPlaylistParserFactory(HlsPlaylistParserFactory hlsPlaylistParserFactory, List<StreamKey> streamKeys) {
        this.hlsPlaylistParserFactory = hlsPlaylistParserFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return filtering(hlsPlaylistParserFactory.createPlaylistParser());
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return filtering(hlsPlaylistParserFactory.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist));
    }

    private ParsingLoadable.Parser<HlsPlaylist> filtering(ParsingLoadable.Parser<HlsPlaylist> parser) {
        return (uri, inputStream) -> {
            HlsPlaylist playlist = parser.parse(uri, inputStream);
            if (!(playlist instanceof HlsMultivariantPlaylist) || streamKeys == null || streamKeys.isEmpty()) {
                return playlist;
            }
            HlsMultivariantPlaylist multivariant = (HlsMultivariantPlaylist) playlist;
            List<Uri> urls = new ArrayList<>();
            List<Integer> bandwidths = new ArrayList<>();
            for (StreamKey key : streamKeys) {
                // Only group 0 keys count here and out-of-range indices are dropped; the library's
                // copy also keeps the audio and subtitle renditions named by groups 1 and 2.
                if (key.groupIndex == 0 && key.streamIndex < multivariant.mediaPlaylistUrls.size()) {
                    urls.add(multivariant.mediaPlaylistUrls.get(key.streamIndex));
                    bandwidths.add(multivariant.bandwidths.get(key.streamIndex));
                }
            }
            return new HlsMultivariantPlaylist(multivariant.baseUri, multivariant.tags, urls, bandwidths, multivariant.hasIndependentSegments);
        };
    }
}
