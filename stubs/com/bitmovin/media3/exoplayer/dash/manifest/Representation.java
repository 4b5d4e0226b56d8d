/** Stand-in: the media engine's DASH Representation (K format, O essential properties, baseUrls). */
package com.bitmovin.media3.exoplayer.dash.manifest;

import com.bitmovin.media3.common.Format;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the media engine's abstract Representation, this stub can be built directly and keeps its
 * initialization URL as a plain string rather than a ranged URI.
 */
public class Representation {
    /** format (real name). */
    public final Format format;
    public final long revisionId;
    /** format. */
    public final Format K;
    public final List<String> baseUrls;
    /** essentialProperties. */
    public final List<Descriptor> O;
    public final List<Descriptor> supplementalProperties;
    public final String initializationUrl;

    public Representation(long revisionId, Format format, List<String> baseUrls, List<Descriptor> essentialProperties,
                          List<Descriptor> supplementalProperties, String initializationUrl) {
        this.revisionId = revisionId;
        this.K = this.format = format;
        this.baseUrls = Collections.unmodifiableList(baseUrls);
        this.O = Collections.unmodifiableList(essentialProperties);
        this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
        this.initializationUrl = initializationUrl;
    }

    /**
     * A representation cut into numbered segments of a fixed duration (SegmentTemplate with @duration):
     * g(timeUs, periodDurationUs) = segment number at a time, c(n, periodDurationUs) = its duration, b(n) = its start,
     * getSegmentUrl(n) = its URI.
     */
    public static class MultiSegmentRepresentation extends Representation {
        public final String mediaTemplate;
        public final String representationId;
        public final int bandwidth;
        public final long startNumber;
        public final long durationUs;

        public MultiSegmentRepresentation(long revisionId, Format format, List<String> baseUrls, List<Descriptor> essentialProperties,
                                          List<Descriptor> supplementalProperties, String initializationUrl, String mediaTemplate,
                                          String representationId, int bandwidth, long startNumber, long durationUs) {
            super(revisionId, format, baseUrls, essentialProperties, supplementalProperties, initializationUrl);
            this.mediaTemplate = mediaTemplate;
            this.representationId = representationId;
            this.bandwidth = bandwidth;
            this.startNumber = startNumber;
            this.durationUs = durationUs;
        }

        public long getFirstSegmentNum() {
            return startNumber;
        }

        /** getSegmentNum(timeUs, periodDurationUs). */
        public long g(long timeUs, long periodDurationUs) {
            if (durationUs <= 0) {
                return startNumber;
            }
            long index = Math.max(0, timeUs) / durationUs;
            if (periodDurationUs != -9223372036854775807L && periodDurationUs > 0) {
                long count = (periodDurationUs + durationUs - 1) / durationUs;
                index = Math.min(index, Math.max(0, count - 1));
            }
            return startNumber + index;
        }

        /** getDurationUs(segmentNum, periodDurationUs): the last segment ends with the period. */
        public long c(long segmentNum, long periodDurationUs) {
            if (periodDurationUs != -9223372036854775807L) {
                long end = Math.min(b(segmentNum) + durationUs, periodDurationUs);
                return Math.max(0, end - b(segmentNum));
            }
            return durationUs;
        }

        /** getTimeUs(segmentNum). */
        public long b(long segmentNum) {
            return (segmentNum - startNumber) * durationUs;
        }

        public RangedUri getSegmentUrl(long segmentNum) {
            // $Time$ here gets the segment start in microseconds, and width tags such as
            // $Number%05d$ stay unexpanded; the media engine's template fills in the time in
            // timescale units and formats width tags.
            String url = mediaTemplate
                    .replace("$RepresentationID$", representationId == null ? "" : representationId)
                    .replace("$Bandwidth$", String.valueOf(bandwidth))
                    .replace("$Number$", String.valueOf(segmentNum))
                    .replace("$Time$", String.valueOf(b(segmentNum)))
                    .replace("$$", "$");
            return new RangedUri(url, 0, -1);
        }
    }
}
