/*
 * Returns sourceOptions.startOffset, except that it returns null whenever the timeline reference
 * point is End, whatever the offset's value.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.TimelineReferencePoint;

public class SourceOptionsUtil {
    public static final Double startTimeOrNull(SourceOptions sourceOptions) {
        if (sourceOptions.timelineReferencePoint == TimelineReferencePoint.End) {
            return null;
        }
        return sourceOptions.startOffset;
    }
}
