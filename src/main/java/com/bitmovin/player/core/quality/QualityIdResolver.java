package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;

import kotlin.jvm.functions.Function1;

/**
 * The label a track or quality is shown with: the source's labeler for its kind when one is set
 * (a function of the track or quality to its label), else the label it already has.
 */
public class QualityIdResolver {
    protected QualityIdResolver() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String resolve(SourceConfig sourceConfig, Object item) {
        String ownLabel = item instanceof Quality ? ((Quality) item).label
                : item instanceof Track ? ((Track) item).label : null;
        LabelingConfig labeling = sourceConfig != null ? sourceConfig.S : null;
        if (labeling == null) {
            return ownLabel;
        }
        Object labeler = null;
        if (item instanceof SubtitleTrack) {
            labeler = labeling.subtitleLabeler;
        } else if (item instanceof VideoQuality) {
            labeler = labeling.videoQualityLabeler;
        } else if (item instanceof AudioQuality) {
            labeler = labeling.audioQualityLabeler;
        }
        if (labeler instanceof Function1) {
            Object label = ((Function1) labeler).invoke(item);
            if (label != null) {
                return label.toString();
            }
        }
        return ownLabel;
    }
}
