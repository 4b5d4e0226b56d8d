/**
 * Stand-in: the media engine's HlsChunkSource: the segments of the selected variant, one chunk per segment, read
 * through a media data source; AES-128 keys are kept in the app's key cache (ByteCacheHolder).
 */
package com.bitmovin.media3.exoplayer.hls;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;

import java.util.List;

import app.hls.ByteCacheHolder;

public class HlsChunkSource {
    public final HlsExtractorFactory extractorFactory;
    public final HlsPlaylistTracker playlistTracker;
    public final Uri[] playlistUrls;
    public final Format[] playlistFormats;
    public final HlsDataSourceFactory dataSourceFactory;
    public final TransferListener mediaTransferListener;
    public final TimestampAdjusterProvider timestampAdjusterProvider;
    public final long timestampAdjusterInitializationTimeoutMs;
    public final List<Format> muxedCaptionFormats;
    public final PlayerId playerId;
    public final CmcdConfiguration cmcdConfiguration;
    public int selectedVariantIndex;
    public final ByteCacheHolder keyCache = new ByteCacheHolder();

    public HlsChunkSource(HlsExtractorFactory extractorFactory, HlsPlaylistTracker playlistTracker, Uri[] playlistUrls, Format[] playlistFormats,
                          HlsDataSourceFactory dataSourceFactory, TransferListener mediaTransferListener, TimestampAdjusterProvider timestampAdjusterProvider,
                          long timestampAdjusterInitializationTimeoutMs, List<Format> muxedCaptionFormats, PlayerId playerId,
                          CmcdConfiguration cmcdConfiguration) {
        this.extractorFactory = extractorFactory;
        this.playlistTracker = playlistTracker;
        this.playlistUrls = playlistUrls;
        this.playlistFormats = playlistFormats;
        this.dataSourceFactory = dataSourceFactory;
        this.mediaTransferListener = mediaTransferListener;
        this.timestampAdjusterProvider = timestampAdjusterProvider;
        this.timestampAdjusterInitializationTimeoutMs = timestampAdjusterInitializationTimeoutMs;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.playerId = playerId;
        this.cmcdConfiguration = cmcdConfiguration;
    }

    /** The chunk of the segment that holds positionUs in the selected variant, or null when none is known. */
    public a_2 getNextChunk(long positionUs) {
        if (playlistUrls.length == 0) {
            return null;
        }
        // Always reads the variant at selectedVariantIndex, which nothing here changes; the
        // library's chunk source picks the variant through its track selection on every call.
        HlsMediaPlaylist playlist = playlistTracker.getPlaylistSnapshot(playlistUrls[selectedVariantIndex], true);
        if (playlist == null) {
            return null;
        }
        for (HlsMediaPlaylist.Segment segment : playlist.segments) {
            long start = segment.relativeStartTimeUs;
            // Takes the first segment that ends after positionUs, without regard to the previously
            // loaded chunk or the media sequence, which the library's chunk source uses to
            // continue from the last chunk.
            if (positionUs < start + segment.durationUs) {
                Format format = selectedVariantIndex < playlistFormats.length ? playlistFormats[selectedVariantIndex] : null;
                Uri keyUri = segment.fullSegmentEncryptionKeyUri == null ? null : Uri.parse(segment.fullSegmentEncryptionKeyUri);
                return new a_2(new DataSpec(Uri.parse(segment.url)), format, 0, null, start, start + segment.durationUs,
                        dataSourceFactory.a(1), keyUri, segment.encryptionIV, dataSourceFactory, keyCache);
            }
        }
        // Past the last segment this gives null, where the library's chunk source marks end of
        // stream or asks for a playlist refresh instead.
        return null;
    }
}
