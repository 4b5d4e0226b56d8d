/*
 * Turns the player's track groups into a map from each audio track to its qualities, leaving out
 * tracks that have none. buildQualityMap keeps only non-empty audio groups and gives each a stable
 * id through the TrackGroupIdMap. It takes language, label and roles from the group's formats,
 * lets a configured AudioLabeler replace the label and asks the AudioQualityTranslator for the
 * qualities. Tracks with an empty quality list are reported as warnings to the deficiency service
 * instead of being returned. The SourceConfig, fetched once in the constructor, supplies the
 * source type and the labeler for every call.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.audioquality.AudioQualityTranslator;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.track.MediaTrackRoleMapper;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.source.TrackGroupFormatAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AudioQualityMapperImpl implements AudioQualityMapper {
    public final AudioQualityTranslator audioQualityTranslator;

    /**
     * The ids this map hands out become the AudioTrack ids and are what the selected id is
     * compared against.
     */
    public final TrackGroupIdMap audioTrackIdStorage;

    public final DeficiencyService2 deficiencyService;

    public final SourceConfig sourceConfig;

    public AudioQualityMapperImpl(String str, SourceRepository sourceRepository, AudioQualityTranslator audioQualityTranslator, DeficiencyService2 deficiencyService, TrackGroupIdMap trackGroupIdMap) {
        this.audioQualityTranslator = audioQualityTranslator;
        this.deficiencyService = deficiencyService;
        this.audioTrackIdStorage = trackGroupIdMap;
        // The result of getByName is dereferenced directly, so a source must exist under this name
        // when the mapper is built.
        this.sourceConfig = sourceRepository.getByName(str).getConfig();
    }

    @Override
    public final Map<AudioTrack, List<AudioQuality>> buildQualityMap(List<Tracks.Group> listOfTrackGroups, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, String str) {
        String selectedId = str;

        // Only non-empty audio groups are mapped.
        ArrayList<Tracks.Group> audioGroups = new ArrayList<>();
        for (Tracks.Group it : listOfTrackGroups) {
            TrackGroup trackGroup = it.K;
            if (trackGroup.L == 1 && trackGroup.J > 0) {
                audioGroups.add(it);
            }
        }
        ArrayList<Pair> tracksWithQualities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioGroups, 10));
        for (Tracks.Group it2 : audioGroups) {
            TrackGroup mediaTrackGroup = it2.K;
            // With the TrackGroupIdRegistry, a group seen before keeps its id and a new group is
            // registered here with the next one.
            String audioTrackId = this.audioTrackIdStorage.getIdForGroup(mediaTrackGroup);
            // With a selected id, only the track whose id equals it is default, e.g. "2" marks
            // only the group registered as "2"; with null, the group's own b() result decides.
            boolean isDefault = selectedId != null ? Objects.equals(audioTrackId, selectedId) : it2.b();
            Iterable<Format> formats = TrackGroupFormatAccessor.getFormats(mediaTrackGroup);

            // Language comes from the first format whose language is set; with none, it is "unknown".
            Format languageFormat = null;
            for (Format format : formats) {
                if (format.language != null) {
                    languageFormat = format;
                    break;
                }
            }
            String language;
            if (languageFormat == null || (language = languageFormat.language) == null) {
                language = "unknown";
            }

            SourceType sourceType = this.sourceConfig.K;
            String label;
            // The switch map yields 1 only for Hls; any other source type takes the default branch
            // and uses the language as the label.
            switch (SourceTypeSwitchMap.WhenMappings.$SwitchMap$com$bitmovin$player$api$source$SourceType[sourceType.ordinal()]) {
                case 1: {
                    // HLS tracks take their label from the first labelled format.
                    Format labelFormat = null;
                    for (Format format : formats) {
                        // Formats are scanned in order and the first with a non-null J wins; with
                        // none, the label is empty rather than the language.
                        if (format.J != null) {
                            labelFormat = format;
                            break;
                        }
                    }
                    if (labelFormat != null && labelFormat.J != null) {
                        label = labelFormat.J;
                    } else {
                        label = "";
                    }
                    break;
                }
                default:
                    label = language;
                    break;
            }

            // The same first format with a non-null J is chosen again, this time to derive the
            // roles; with no such format the roles fall back to yk.r_2.J.
            Format roleFormat = null;
            for (Format format : formats) {
                if (format.J != null) {
                    roleFormat = format;
                    break;
                }
            }
            List roles = roleFormat != null ? MediaTrackRoleMapper.toMediaTrackRoles(roleFormat) : yk.r_2.J;
            AudioTrack track = new AudioTrack("", label, audioTrackId, isDefault, language, roles);

            AudioLabeler audioLabeler2 = this.sourceConfig.S.K;
            String displayLabel;
            // The labeler's a() result replaces the label; with no labeler, or when a() returns
            // null, the label built above is kept.
            if (audioLabeler2 == null || (displayLabel = audioLabeler2.a()) == null) {
                displayLabel = track.L;
            }
            List<MediaTrackRole> trackRoles = track.O;
            // A second AudioTrack is built because only the label changes; every other field is
            // taken from the first track.
            AudioTrack labeledTrack = new AudioTrack(track.J, displayLabel, track.M, track.N, track.P, trackRoles);
            // An empty list from the translator marks this track to be filtered out below.
            List qualities = this.audioQualityTranslator.translate(mediaTrackGroup, mappedTrackInfo);
            tracksWithQualities.add(new Pair(labeledTrack, qualities));
        }

        ArrayList<Pair> filteredOut = new ArrayList<>();
        ArrayList<Pair> withQualities = new ArrayList<>();
        // One pass splits the pairs, and both lists keep the input order.
        for (Pair pair : tracksWithQualities) {
            if (((List) pair.getSecond()).isEmpty()) {
                filteredOut.add(pair);
                continue;
            }
            withQualities.add(pair);
        }
        for (Pair pair : filteredOut) {
            AudioTrack track = (AudioTrack) pair.getFirst();
            // One MediaFiltered warning per dropped track, naming its language, which may be
            // "unknown".
            this.deficiencyService.report(new SourceEvent.Warning(SourceWarningCode.MediaFiltered, new StringBuilder("An audio track for language ").append(track.P).append(" was filtered out of the source").toString()));
        }
        // Only tracks with at least one quality reach the map; with no such tracks the map is
        // empty, and if two tracks are equal as keys the later pair wins.
        return MapsKt.toMap((Iterable) withQualities);
    }
}
