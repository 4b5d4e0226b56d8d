/*
 * Turns the text of one date range tag into DateRangeMetadata or a Failure result. parseTag checks
 * the prefix, lets the attribute list parser split the rest into name/value pairs, and reads them
 * through three static helpers. Bad dates and numbers throw inside those helpers, and parseTag
 * catches them, so callers get a Failure rather than an exception.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;
import com.bitmovin.player.core.mime.AttributeListParser;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads one #EXT-X-DATERANGE tag: ID and START-DATE are required; CLASS, DURATION,
 * PLANNED-DURATION, END-DATE (gives the duration when DURATION is absent), END-ON-NEXT=YES and the
 * client attributes (X-...) are optional. START-DATE becomes seconds since the epoch.
 */
public final class HlsDateRangeTagParser implements DateRangeTagParser {
    public static final String TAG = "#EXT-X-DATERANGE:";

    public final AttributeListParser attributeListParser;

    public HlsDateRangeTagParser(AttributeListParser attributeListParser) {
        this.attributeListParser = attributeListParser;
    }

    @Override
    public DateRangeTagParseResult parseTag(String dateRangeTag) {
        // The prefix check is case-sensitive and needs the colon. Anything else fails with the
        // whole tag in the message.
        if (!dateRangeTag.startsWith(TAG)) {
            return new DateRangeTagParseResult.Failure("Not a date range tag: " + dateRangeTag);
        }
        Map<String, String> attributes = attributeListParser.parseAttributes(dateRangeTag.substring(TAG.length()));
        // The map returns null for an absent attribute and unquote passes null through, so the
        // check below catches both missing values.
        String id = unquote(attributes.get("ID"));
        String startDate = unquote(attributes.get("START-DATE"));
        if (id == null || startDate == null) {
            return new DateRangeTagParseResult.Failure("Date range tag without ID or START-DATE: " + dateRangeTag);
        }
        try {
            double start = epochSeconds(startDate);
            Double duration = number(attributes.get("DURATION"));
            String endDate = unquote(attributes.get("END-DATE"));
            // DURATION takes precedence. Only without it is the duration END-DATE minus START-DATE
            // in seconds; for example, a start of 100.0 and an end of 130.5 give 30.5.
            if (duration == null && endDate != null) {
                duration = epochSeconds(endDate) - start;
            }
            Map<String, String> clientAttributes = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                // Client attributes keep their X- prefixed names and stay in the parsed map's
                // iteration order.
                if (entry.getKey().startsWith("X-")) {
                    clientAttributes.put(entry.getKey(), unquote(entry.getValue()));
                }
            }
            // END-ON-NEXT is compared without unquoting, so only the bare value YES sets the flag;
            // an absent attribute gives false.
            return new DateRangeTagParseResult.Success(new DateRangeMetadata(id, unquote(attributes.get("CLASS")), start,
                    duration, number(attributes.get("PLANNED-DURATION")), "YES".equals(attributes.get("END-ON-NEXT")),
                    clientAttributes));
        } catch (DateTimeParseException | NumberFormatException e) {
            return new DateRangeTagParseResult.Failure("Date range tag " + id + " has an invalid value: " + e.getMessage());
        }
    }

    private static double epochSeconds(String isoDate) {
        // Precision is cut to milliseconds before dividing, so 1500 ms past the epoch gives 1.5
        // seconds.
        return OffsetDateTime.parse(isoDate).toInstant().toEpochMilli() / 1000.0;
    }

    private static Double number(String value) {
        return value == null ? null : Double.valueOf(value);
    }

    /** An attribute value without the quotes of an HLS quoted-string. */
    private static String unquote(String value) {
        // The length check stops a lone quote from counting as both the opening and the closing
        // quote; two quotes give an empty string.
        if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }
}
