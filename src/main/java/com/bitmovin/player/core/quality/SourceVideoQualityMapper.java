/*
 * Maps every format of a track group to a VideoQuality and drops the formats that the track
 * support filter rejects. The source config is looked up once by source id at construction and
 * reused for every conversion through SourceQualityMapper.toQuality. For each rejected format, a
 * MediaFiltered warning naming its id, codecs, size and bitrate is emitted through the deficiency
 * service. Callers get only supported qualities, while the filtering stays visible as source
 * warnings.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.source.TrackGroupFormatAccessor;

import collections.IndexChecks;
import app.bridge2.InteropUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SourceVideoQualityMapper implements com.bitmovin.player.core.quality.QualityMapper {
    public final SourceConfig sourceConfig;
    public final DeficiencyService2 deficiencyService;
    public final com.bitmovin.player.core.di2.TrackSupportFilter mediaFormatFilter;

    public SourceVideoQualityMapper(String sourceId, com.bitmovin.player.core.playback.SourceRepository sourceProvider, com.bitmovin.player.core.di2.TrackSupportFilter mediaFormatFilter, com.bitmovin.player.core.deficiency.DeficiencyService2 deficiencyService) {
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        InteropUtils.checkParameterNotNull(sourceProvider, "sourceProvider");
        InteropUtils.checkParameterNotNull(mediaFormatFilter, "mediaFormatFilter");
        InteropUtils.checkParameterNotNull(deficiencyService, "deficiencyService");

        this.mediaFormatFilter = mediaFormatFilter;
        this.deficiencyService = deficiencyService;
        // Looked up once here rather than on each call to mapQualities.
        this.sourceConfig = sourceProvider.getByName(sourceId).getConfig();
    }

    @Override
    public final List<VideoQuality> mapQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        List<Format> formats = TrackGroupFormatAccessor.getFormats(trackGroup);

        ArrayList<VideoQuality> mappedQualities = new ArrayList<VideoQuality>();
        Iterator it = formats.iterator();
        // The index is the format's position in the track group and is what isTrackSupported
        // checks, so it also advances for filtered formats. The quality list can therefore be
        // shorter than the format list.
        int index = 0;

        while(it.hasNext()) {
            Object element = it.next();
            int nextIndex = index + 1;

            // Guards against int overflow of the running index; starting from 0, it can only trip
            // after more than Integer.MAX_VALUE formats.
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            } else {
                Format format = (Format)element;
                VideoQuality videoQuality = null;

                // Example: with formats at indexes 0, 1 and 2 and index 1 unsupported, the result
                // holds two qualities, from formats 0 and 2, plus one warning is emitted for
                // format 1.
                if (!mediaFormatFilter.isTrackSupported(mappedTrackInfo, trackGroup, index)) {
                    DeficiencyService2 service = this.deficiencyService;
                    String codecs = format.codecs;

                    String id = format.id;
                    String Formatter = "The video quality with ID " + id +
                            ", codecs " + codecs +
                            ", width " + format.width +
                            ", height " + format.height +
                            " and bitrate " + format.bitrate +
                            " was filtered out of the playback session";

                    SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.MediaFiltered, Formatter);
                    service.emit(warning);
                } else {
                    InteropUtils.requireNonNullNamed(format, "format");
                    videoQuality = SourceQualityMapper.toQuality(format, this.sourceConfig);
                }

                if (videoQuality != null) {
                    mappedQualities.add(videoQuality);
                }

                index = nextIndex;
            }
        }

        return mappedQualities;
    }
}
