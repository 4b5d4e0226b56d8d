/*
 * Translates the engine's track groups into subtitle tracks for one source and sorts them against
 * that source's configured subtitle tracks. Only text groups with at least one format are kept,
 * and within them only formats with an id. Each format becomes a SubtitleTrack labelled by the
 * label provider; the label is replaced when QualityIdResolver returns a different one, and the
 * forced flag is overridden when a ForcedSubtitleCallback is configured. The tracks are then split
 * by whether their id matches a configured track, and configured tracks with no url are appended
 * to the matching side.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.di2.FormatLabelProvider;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.quality.QualityIdResolver;
import com.bitmovin.player.core.track.MediaTrackRoleMapper;
import com.bitmovin.player.core.source.TrackGroupFormatAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubtitleTrackMapper implements SubtitleTrackTranslator {

    public final FormatLabelProvider labelProvider;
    public final SourceConfig sourceConfig;
    public final ForcedSubtitleCallback forcedSubtitleCallback;

    public SubtitleTrackMapper(@NonNull PlayerConfig playerConfig,
                               @NonNull String sourceId,
                               @NonNull SourceRepository sourceProvider,
                               @NonNull FormatLabelProvider subtitleTrackLabelProvider) {
        this.labelProvider = subtitleTrackLabelProvider;
        // The source config is resolved once here and reused by every translate call.
        this.sourceConfig = sourceProvider.getByName(sourceId).getConfig();
        // May be null; translate then keeps each format's own forced flag.
        this.forcedSubtitleCallback = playerConfig.playbackConfig.forcedSubtitleCallback;
    }

    @NonNull
    @Override
    public TranslatedSubtitleTracks translate(@NonNull List<Tracks.Group> trackGroups) {
        // Select only text tracks
        final List<Tracks.Group> subtitles = CollectionsKt.filter(trackGroups, trackGroup -> {
            // check if media track group supports text (subtitles, captions, ...)
            final TrackGroup mediaTrackGroup = trackGroup.getMediaTrackGroup();
            // The length check skips text groups that have no formats.
            final boolean textTrackOf3 = mediaTrackGroup.type == C.TRACK_TYPE_TEXT && mediaTrackGroup.length > 0;
            return textTrackOf3;
        });
        final ArrayList<SubtitleTrack> tracks = new ArrayList<>();
        for (final Tracks.Group textTrackGroup : subtitles) {
            final TrackGroup textGroup = textTrackGroup.getMediaTrackGroup();

            // Only formats that carry an id
            final List<Format> muxedFormats = CollectionsKt.filter(TrackGroupFormatAccessor.getFormats(textGroup),
                    format -> format.id != null);
            final List<SubtitleTrack> mediaTracks = new ArrayList<>();
            for (final Format textFormat : muxedFormats) {
                final String groupId = textFormat.sampleMimeType;
                final String label = labelProvider.labelFor(textFormat);
                // requireNonNull cannot fail here, because the filter above dropped formats
                // without an id.
                final String language = Objects.requireNonNull(textFormat.id);
                final String url = textFormat.language;
                // Either bit 0x100000 of roleFlags or the forced selection flag marks the track as
                // forced.
                final boolean isForced = ((textFormat.roleFlags & 0x100000) == 0x100000) ||
                                       ((textFormat.selectionFlags & C.SELECTION_FLAG_FORCED) == C.SELECTION_FLAG_FORCED);
                final List<MediaTrackRole> mediaRoles = MediaTrackRoleMapper.toMediaTrackRoles(textFormat);

                final SubtitleTrack trackUnrefined = new SubtitleTrack("", groupId, label, language, false, url, isForced, mediaRoles);

                // Replace the label when the source config resolves a different one
                final String id = QualityIdResolver.resolve(this.sourceConfig, trackUnrefined);
                // Flags 0xfd keep every field except the label, which becomes the resolved id;
                // when the two are equal the track is kept as it is.
                final SubtitleTrack subtitleTrack = !Intrinsics.areEqual(id, trackUnrefined.label) ? SubtitleTrackKt.copy(trackUnrefined, id, false, 0xfd) : trackUnrefined;

                // Flags 0x7f keep every field except forced, which takes the callback's answer.
                // The callback gets no track, so its answer cannot depend on the format.
                final SubtitleTrack track = forcedSubtitleCallback != null
                        ? SubtitleTrackKt.copy(subtitleTrack, null, forcedSubtitleCallback.isForced(), 0x7f)
                        : subtitleTrack;

                mediaTracks.add(track);
            }
            // Tracks from all groups are collected in group order, keeping the format order within
            // each group.
            CollectionsKt.addAll(tracks, mediaTracks);
        }

        // Split into tracks whose id matches a track of the source config and all others
        final Pair<List<SubtitleTrack>, List<SubtitleTrack>> availableTracksFromManifest = CollectionsKt.partition(tracks, mediaTrack -> {
            // A linear scan over the configured tracks for each engine track, using null-safe id
            // equality.
            for (final SubtitleTrack sourceTrack : sourceConfig.subtitleTracks) {
                if (Intrinsics.areEqual(sourceTrack.id, mediaTrack.id)) {
                    return true;
                }
            }
            return false;
        });
        final ArrayList<SubtitleTrack> sideLoadedTracks = new ArrayList<>();
        for (final SubtitleTrack subtitleTrackSC : sourceConfig.subtitleTracks) {
            final String url = subtitleTrackSC.url;
            // A configured track is appended when its url is null or empty, whether or not the
            // engine reported a matching track.
            if (!(url != null && url.length() != 0)) {
                sideLoadedTracks.add(subtitleTrackSC);
            }
        }
        // Engine tracks with no configured counterpart.
        final List<SubtitleTrack> manifestSubtitleTracks = availableTracksFromManifest.getSecond();

        // For example, engine ids [en, de] with configured en (empty url) and fr (with a url) give
        // first [engine en, configured en] and second [de].
        return new TranslatedSubtitleTracks(CollectionsKt.plus(availableTracksFromManifest.getFirst(), sideLoadedTracks), manifestSubtitleTracks);
    }
}
