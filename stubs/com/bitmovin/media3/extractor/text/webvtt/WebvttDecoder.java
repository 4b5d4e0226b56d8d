package com.bitmovin.media3.extractor.text.webvtt;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.CueEventSubtitle;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder (reads a WebVTT file into timed cues; line/position settings are read). */
public final class WebvttDecoder extends SimpleSubtitleDecoder {
    private static final Pattern TIMING = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)$");

    public WebvttDecoder() { super("WebvttDecoder"); }

    @Override public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        String text = new String(data, 0, length, StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF")) text = text.substring(1);
        String[] lines = text.split("\r\n|\r|\n", -1);
        if (lines.length == 0 || !lines[0].startsWith("WEBVTT")) {
            throw new SubtitleDecoderException("A WebVTT file must start with WEBVTT");
        }
        List<Cue> cues = new ArrayList<>();
        List<long[]> ranges = new ArrayList<>();
        int i = 1;
        while (i < lines.length) {
            Matcher m = TIMING.matcher(lines[i].trim());
            if (!m.matches()) {
                i++;
                continue;
            }
            long start;
            long end;
            try {
                start = parseTimestampUs(m.group(1));
                end = parseTimestampUs(m.group(2));
            } catch (NumberFormatException e) {
                i++;
                continue;
            }
            Cue.Builder builder = new Cue.Builder();
            applySettings(m.group(3).trim(), builder);
            StringBuilder cueText = new StringBuilder();
            i++;
            while (i < lines.length && !lines[i].trim().isEmpty()) {
                if (cueText.length() > 0) cueText.append('\n');
                cueText.append(lines[i].trim());
                i++;
            }
            builder.a = WebvttCueParser.parseCueText(cueText.toString(), new ArrayList<>());
            cues.add(builder.a());
            ranges.add(new long[] {start, end});
        }
        return new CueEventSubtitle(cues, ranges);
    }

    private static void applySettings(String settings, Cue.Builder builder) {
        if (settings.isEmpty()) return;
        for (String setting : settings.split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon == -1) continue;
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                // The anchor after a comma in line and position, and the align setting, are
                // ignored here, whereas Media3 applies them to the cue.
                if ("line".equals(name)) {
                    String v = value.split(",")[0];
                    if (v.endsWith("%")) builder.setLine(Float.parseFloat(v.substring(0, v.length() - 1)) / 100f, Cue.LINE_TYPE_FRACTION);
                    else builder.setLine(Integer.parseInt(v), Cue.LINE_TYPE_NUMBER);
                } else if ("position".equals(name)) {
                    String v = value.split(",")[0];
                    if (v.endsWith("%")) builder.setPosition(Float.parseFloat(v.substring(0, v.length() - 1)) / 100f);
                } else if ("size".equals(name) && value.endsWith("%")) {
                    builder.setSize(Float.parseFloat(value.substring(0, value.length() - 1)) / 100f);
                } else if ("vertical".equals(name)) {
                    // Media3 leaves a vertical value other than rl or lr unset, while this stub
                    // makes it left-to-right.
                    builder.setVerticalType("rl".equals(value) ? Cue.VERTICAL_TYPE_RL : Cue.VERTICAL_TYPE_LR);
                }
            } catch (NumberFormatException ignored) {
                // An unreadable setting is skipped.
            }
        }
    }

    /** Reads [hh:]mm:ss.ttt into microseconds. */
    public static long parseTimestampUs(String timestamp) {
        String[] parts = timestamp.split("\\.", 2);
        long value = 0;
        for (String part : parts[0].split(":")) value = value * 60 + Long.parseLong(part);
        value *= 1000;
        if (parts.length == 2) {
            String ms = parts[1];
            while (ms.length() < 3) ms += "0";
            // The fraction is padded or cut to three digits, so ".5" is 500 ms, whereas Media3
            // adds the digits as milliseconds as written.
            value += Long.parseLong(ms.substring(0, 3));
        }
        return value * 1000;
    }
}
