package com.bitmovin.media3.extractor.text.ttml;

import android.util.Xml;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.CueEventSubtitle;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.ttml.TtmlDecoder (reads the timed paragraphs of a
 * TTML document; k(bytes, length, reset) = decode). x() is the fork's hook telling whether region positions apply;
 * when it returns true, a paragraph's region origin ("x% y%") sets the cue's position and line.
 */
public class TtmlDecoder extends SimpleSubtitleDecoder {
    private static final Pattern CLOCK = Pattern.compile("^(\\d+):(\\d+):(\\d+)(?:\\.(\\d+)|:(\\d+))?$");
    private static final Pattern OFFSET = Pattern.compile("^([0-9]+(?:\\.[0-9]+)?)(h|m|s|ms|f|t)$");
    private static final Pattern PERCENTS = Pattern.compile("^([0-9.]+)%\\s+([0-9.]+)%$");

    public TtmlDecoder() { super("TtmlDecoder"); }

    /** Fork hook: whether region positions are applied to cues. */
    public boolean x() { return true; }

    @Override protected Subtitle k(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        List<Cue> cues = new ArrayList<>();
        List<long[]> ranges = new ArrayList<>();
        java.util.Map<String, String> regionOrigins = new java.util.HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new ByteArrayInputStream(data, 0, length), null);
            StringBuilder text = null;
            long begin = 0;
            long end = 0;
            String region = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = localName(parser.getName());
                if (event == XmlPullParser.START_TAG) {
                    if ("region".equals(name)) {
                        String id = attribute(parser, "id");
                        String origin = attribute(parser, "origin");
                        if (id != null && origin != null) regionOrigins.put(id, origin);
                    } else if ("p".equals(name)) {
                        text = new StringBuilder();
                        begin = parseTimeUs(attribute(parser, "begin"), 0);
                        String endValue = attribute(parser, "end");
                        String dur = attribute(parser, "dur");
                        // Media3 offsets a paragraph's begin and end by the begin time of its
                        // enclosing div or body, but this stub treats them as absolute.
                        end = endValue != null ? parseTimeUs(endValue, 0) : dur != null ? begin + parseTimeUs(dur, 0) : Long.MAX_VALUE;
                        region = attribute(parser, "region");
                    } else if ("br".equals(name) && text != null) {
                        text.append('\n');
                    }
                } else if (event == XmlPullParser.TEXT && text != null) {
                    text.append(parser.getText().replaceAll("\\s+", " "));
                } else if (event == XmlPullParser.END_TAG && "p".equals(name) && text != null) {
                    Cue.Builder builder = new Cue.Builder().setText(text.toString().trim());
                    String origin = region != null ? regionOrigins.get(region) : null;
                    if (origin != null && x()) {
                        Matcher m = PERCENTS.matcher(origin.trim());
                        if (m.matches()) {
                            builder.setPosition(Float.parseFloat(m.group(1)) / 100f);
                            builder.setLine(Float.parseFloat(m.group(2)) / 100f, Cue.LINE_TYPE_FRACTION);
                        }
                    }
                    cues.add(builder.a());
                    ranges.add(new long[] {begin, end});
                    text = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException | NumberFormatException e) {
            // Media3 logs and skips a node whose time expression is malformed, while here one bad
            // time fails the whole document.
            throw new SubtitleDecoderException("Unable to decode TTML", e);
        }
        return new CueEventSubtitle(cues, ranges);
    }

    private static String localName(String name) {
        if (name == null) return null;
        int colon = name.indexOf(':');
        return colon == -1 ? name : name.substring(colon + 1);
    }

    private static String attribute(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(localName(parser.getAttributeName(i)))) return parser.getAttributeValue(i);
        }
        return null;
    }

    /** Clock time (hh:mm:ss[.fff]) or offset time (12.5s, 300ms, 2m, 1h) in microseconds. */
    static long parseTimeUs(String value, long fallback) {
        if (value == null) return fallback;
        value = value.trim();
        Matcher m = CLOCK.matcher(value);
        if (m.matches()) {
            double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
            if (m.group(4) != null) seconds += Double.parseDouble("0." + m.group(4));
            // Frames here always count at 30 per second and subframes are not read, whereas Media3
            // uses ttp:frameRate with its multiplier (30 when absent).
            if (m.group(5) != null) seconds += Long.parseLong(m.group(5)) / 30.0;
            return (long) Math.round(seconds * 1_000_000);
        }
        m = OFFSET.matcher(value);
        if (m.matches()) {
            double v = Double.parseDouble(m.group(1));
            switch (m.group(2)) {
                case "h": v *= 3600; break;
                case "m": v *= 60; break;
                case "ms": v /= 1000; break;
                case "f": v /= 30; break;
                // Ticks here are fixed at 10,000,000 per second, whereas Media3 uses ttp:tickRate
                // (1 when absent).
                case "t": v /= 10_000_000; break;
                default: break;
            }
            return (long) Math.round(v * 1_000_000);
        }
        throw new NumberFormatException("Malformed time expression: " + value);
    }
}
