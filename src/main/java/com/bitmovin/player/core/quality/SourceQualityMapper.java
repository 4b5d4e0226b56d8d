/*
 * Converts a media3 Format into a VideoQuality for a given source configuration. It first builds a
 * provisional quality whose id falls back to a random UUID and whose label is built from size and
 * bitrate. It then asks QualityIdResolver for a string, given the source config, and returns a
 * copy of the provisional quality with that string in the label slot.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.util.QualityIdResolver;
import app.bridge2.InteropUtils;

import java.util.UUID;

public final class SourceQualityMapper {
    public static final VideoQuality toQuality(Format format, SourceConfig sourceConfig) {
        InteropUtils.checkParameterNotNull(format, "<this>");
        InteropUtils.checkParameterNotNull(sourceConfig, "sourceConfig");

        String format2 = format.id;
        if (format2 == null) {
            format2 = UUID.randomUUID().toString();
        }

        InteropUtils.requireNonNullNamed(format2, "id ?: UUID.randomUUID().toString()");
        // Example: width 1280, height 720 and bitrate 2500000 give "1280x720, 2500kbps". Integer
        // division truncates, so 2500999 also shows as 2500kbps.
        String format3 = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";

        int i = format.bitrate;
        String codecs = format.codecs;
        float frameRate = format.frameRate;
        int width = format.width;
        int height = format.height;

        VideoQuality preResolve = new VideoQuality(format2, format3, i, codecs, frameRate, width, height);
        String resolvedId = QualityIdResolver.resolve(sourceConfig, preResolve);

        String id = preResolve.id;
        int bitrate = preResolve.bitrate;
        String codecs2 = preResolve.codecs;
        float frameRate2 = preResolve.frameRate;
        int width2 = preResolve.width;
        int height2 = preResolve.height;

        InteropUtils.checkParameterNotNull(id, "id");
        return new VideoQuality(id, resolvedId, bitrate, codecs2, frameRate2, width2, height2);
    }
}
