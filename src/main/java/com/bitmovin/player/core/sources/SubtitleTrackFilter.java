/*
 * Turns subtitle tracks into subtitle media sources and drops any the player cannot render. Each
 * text track with a URL gets a MIME type, taken from the track or detected from the URL, and is
 * built into a SubtitleConfiguration and then a SubtitleMediaSource. The source is kept only if a
 * text renderer of the PlayerEngine fully handles its format. A track with no MIME type or no
 * capable renderer produces an UnsupportedCodecOrFormat warning carrying its URL, and kept sources
 * stay in input order.
 */
package com.bitmovin.player.core.sources;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.media.TrackType;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.SubtitleMediaSource;
import com.bitmovin.player.core.mime.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleTrackFilter implements SubtitleSourceProvider {
    public final DeficiencyService2 deficiencyService;
    public final PlayerEngine exoPlayer;

    public SubtitleTrackFilter(DeficiencyService2 deficiencyService, PlayerEngine exoPlayer) {
        this.deficiencyService = deficiencyService;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public final List<SubtitleMediaSource> createSubtitleSources(List<? extends SubtitleTrack> list, DataSource.Factory dataSourceFactory) {
        ArrayList<SubtitleMediaSource> arrayList = new ArrayList<>();
        // Tracks that are not Text, or that have a null or empty URL, are skipped without a
        // warning; an empty input list gives an empty result.
        for (SubtitleTrack subtitleTrack : list) {
            SubtitleMediaSource subtitleMediaSource = null;
            if (subtitleTrack.K == TrackType.Text) {
                String url = subtitleTrack.J;
                if (url != null && url.length() != 0) {
                    String mimeType = subtitleTrack.Q;
                    // An explicit MIME type on the track wins; detection from the URL is only a
                    // fallback and may also return null.
                    if (mimeType == null) {
                        mimeType = MediaUtils.instance.detectSubtitleMimeType(subtitleTrack.J);
                    }
                    MediaItem.SubtitleConfiguration configuration;
                    if (mimeType == null) {
                        configuration = null;
                    } else {
                        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleTrack.J));
                        builder.b = mimeType;
                        builder.c = subtitleTrack.P;
                        builder.f = subtitleTrack.L;
                        // selection and role flags of the subtitle format
                        builder.d = subtitleTrack.N ? 1 : 4;
                        builder.e = subtitleTrack.R ? 1048576 : 128;
                        configuration = new MediaItem.SubtitleConfiguration(builder);
                    }
                    if (configuration != null) {
                        // Each track gets its own factory, tagged with that track's id before the
                        // source is created.
                        SubtitleMediaSource.SubtitleMediaSourceFactory subtitleMediaSourceFactory = new SubtitleMediaSource.SubtitleMediaSourceFactory(dataSourceFactory);
                        subtitleMediaSourceFactory.trackId = subtitleTrack.M;
                        SubtitleMediaSource createdSource = subtitleMediaSourceFactory.createMediaSource(configuration);
                        PlayerEngine playerEngine = this.exoPlayer;
                        Format format = createdSource.format;
                        // the format is supported if a text renderer fully handles it
                        boolean supported = true;
                        int rendererCount = playerEngine.getRendererCount();
                        int i = 0;
                        // Scans renderers in index order and stops at the first match. supported
                        // becomes false only after every renderer was checked without a match, so
                        // a player with zero renderers rejects every subtitle.
                        while (true) {
                            if (i >= rendererCount) {
                                supported = false;
                                break;
                            }
                            if (playerEngine.getRendererType(i) == 3 && playerEngine.getRendererCapabilities()[i].a(format) >= 4) {
                                break;
                            }
                            i++;
                        }
                        // An unsupported source is built but then discarded rather than returned.
                        if (!supported) {
                            this.deficiencyService.emitWarning(SourceWarningCode.UnsupportedCodecOrFormat, subtitleTrack.J);
                        } else {
                            subtitleMediaSource = createdSource;
                        }
                    } else {
                        this.deficiencyService.emitWarning(SourceWarningCode.UnsupportedCodecOrFormat, subtitleTrack.J);
                    }
                }
            }
            if (subtitleMediaSource != null) {
                arrayList.add(subtitleMediaSource);
            }
        }
        return arrayList;
    }
}
