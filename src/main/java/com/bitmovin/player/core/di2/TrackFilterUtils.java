/*
 * Decides whether one track of a group is excluded. The decision combines a format flag, the
 * configured audio or video MediaFilter, and the support level the mapped track info reports for
 * that track; isFilteredOut returns true to exclude.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.core.filter.MediaFilterExtensionsKt;
import com.bitmovin.player.core.playback.PlayerSetup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TrackFilterUtils {

    public static final boolean isFilteredOut(PlayerSetup configService, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup, int trackIndex) {
        Intrinsics.checkNotNullParameter(configService, "configService");
        Intrinsics.checkNotNullParameter(trackGroup, "trackGroup");
        // An out-of-range trackIndex throws ArrayIndexOutOfBoundsException here.
        Format format = trackGroup.M[trackIndex];
        Intrinsics.checkNotNullExpressionValue(format, "trackGroup.getFormat(trackIndex)");
        // Tracks carrying the trick-play role flag are always filtered out
        if ((format.N & 0x4000) == 0x4000) {
            return true;
        }
        int trackType = trackGroup.L;
        MediaFilter mediaFilter = MediaFilter.None;
        // Type value 1 uses the audio filter and 2 the video filter; any other type keeps
        // MediaFilter.None.
        if (trackType == 1) {
            mediaFilter = configService.getPlayerConfig().playbackConfig.audioFilter;
        } else if (trackType == 2) {
            mediaFilter = configService.getPlayerConfig().playbackConfig.videoFilter;
        }
        int rendererCount = mappedTrackInfo.a;
        int trackSupport = 0;
        // Takes the support of the first renderer whose type entry equals the group's type and
        // that holds this group. A groupIndex of -1 skips that renderer, and with no match
        // trackSupport stays 0.
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            if (mappedTrackInfo.b[rendererIndex] == trackGroup.L) {
                int groupIndex = mappedTrackInfo.c[rendererIndex].b(trackGroup);
                if (groupIndex != -1) {
                    trackSupport = mappedTrackInfo.a(rendererIndex, groupIndex, trackIndex);
                    break;
                }
            }
        }
        Intrinsics.checkNotNullParameter(mediaFilter, "$this$includes");
        // Whether the filter lets a track with this support level through
        boolean included = false;
        // Case 1 needs trackSupport of at least 4, case 2 at least 3, and case 3 lets every track
        // through; a filter without a mapped case throws. Example: support 3 under case 1 is not
        // included, so the method returns true.
        switch (MediaFilterExtensionsKt.WhenMappings.$SwitchMap$com$bitmovin$player$api$media$MediaFilter[mediaFilter.ordinal()]) {
            case 1:
                if (trackSupport >= 4) {
                    included = true;
                }
                break;
            case 2:
                if (trackSupport >= 3) {
                    included = true;
                }
                break;
            case 3:
                included = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return !included;
    }
}
