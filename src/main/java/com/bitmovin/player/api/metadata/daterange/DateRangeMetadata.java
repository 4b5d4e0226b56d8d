package com.bitmovin.player.api.metadata.daterange;

import com.bitmovin.player.api.metadata.Metadata;

import java.util.Map;
import java.util.Objects;

/**
 * An HLS EXT-X-DATERANGE tag. startDate/startTime are seconds; duration and plannedDuration may
 * be null. Short names: a id, b_4 classLabel, c startDate, d duration, e plannedDuration, f
 * endOnNext, g clientAttributes, h type.
 */
public final class DateRangeMetadata implements Metadata.Entry {
    public static final String TYPE = "DATERANGE";

    public final String id;
    public final String classLabel;
    public final double startDate;
    public final double startTime;
    public final Double duration;
    public final Double plannedDuration;
    public final boolean endOnNext;
    public final Map<String, String> clientAttributes;
    public final String type;
    public final String a;
    public final String b_4;
    public final double c;
    public final Double d;
    public final Double e;
    public final boolean f;
    public final Map<String, String> g;
    public final String h;

    public DateRangeMetadata(String id, String classLabel, double startDate, Double duration, Double plannedDuration,
            boolean endOnNext, Map<String, String> clientAttributes) {
        this.id = id;
        this.classLabel = classLabel;
        this.startDate = startDate;
        this.startTime = startDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.endOnNext = endOnNext;
        this.clientAttributes = clientAttributes == null ? java.util.Collections.emptyMap() : clientAttributes;
        this.type = TYPE;
        this.a = id;
        this.b_4 = classLabel;
        this.c = startDate;
        this.d = duration;
        this.e = plannedDuration;
        this.f = endOnNext;
        this.g = this.clientAttributes;
        this.h = TYPE;
    }

    /**
     * Copy with new timing: a clear bit 2 of mask takes startTime, a clear bit 3 takes duration;
     * set bits (and all other fields) keep the values of the original.
     */
    public static DateRangeMetadata copyWithTiming(DateRangeMetadata original, double startTime, Double duration,
            int mask) {
        return new DateRangeMetadata(original.id, original.classLabel,
                (mask & 4) != 0 ? original.startDate : startTime,
                (mask & 8) != 0 ? original.duration : duration,
                original.plannedDuration, original.endOnNext, original.clientAttributes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateRangeMetadata)) return false;
        DateRangeMetadata m = (DateRangeMetadata) o;
        return Objects.equals(id, m.id) && Objects.equals(classLabel, m.classLabel)
                && Double.compare(startDate, m.startDate) == 0 && Objects.equals(duration, m.duration)
                && Objects.equals(plannedDuration, m.plannedDuration) && endOnNext == m.endOnNext
                && Objects.equals(clientAttributes, m.clientAttributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, classLabel, startDate, duration, plannedDuration, endOnNext, clientAttributes);
    }
}
