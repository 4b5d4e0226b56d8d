package com.bitmovin.media3.extractor.text.subrip;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.subrip.SubripDecoder (reads SubRip text; l(bytes, length) = decode). */
public class SubripDecoder extends SimpleSubtitleDecoder {
    private static final Pattern TIMING = Pattern.compile(
            "\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:[,.](\\d+))?)\\s*-->\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:[,.](\\d+))?)\\s*.*");
    private static final Pattern TAG = Pattern.compile("\\{\\\\.*?\\}|<[^>]*>");

    public SubripDecoder() { super("SubripDecoder"); }

    @Override public Subtitle decode(byte[] data, int length, boolean reset) { return l(data, length); }

    /** Parses SubRip text into cues with start and end times. */
    public SubripSubtitle l(byte[] data, int length) {
        List<Cue> cues = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        String text = new String(data, 0, length, StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF")) text = text.substring(1);
        try (BufferedReader reader = new BufferedReader(new StringReader(text))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                String timingLine = line;
                Matcher m = TIMING.matcher(timingLine);
                // Media3 reads a numeric cue index before each timing line and skips a block whose
                // index is not a number, while this stub also takes a block that opens with its
                // timing line.
                if (!m.matches()) {
                    timingLine = reader.readLine();
                    if (timingLine == null) break;
                    m = TIMING.matcher(timingLine);
                    if (!m.matches()) continue;
                }
                long startUs = timeUs(m, 2);
                long endUs = timeUs(m, 7);
                StringBuilder cueText = new StringBuilder();
                while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                    if (cueText.length() > 0) cueText.append('\n');
                    // All tags are removed as plain text here, so bold or italic styling and
                    // {\anN} alignment, which Media3 keeps as spans and applies to the cue's
                    // position, are lost.
                    cueText.append(TAG.matcher(line.trim()).replaceAll(""));
                }
                cues.add(new Cue.Builder().setText(cueText.toString()).a());
                times.add(startUs);
                cues.add(null);
                times.add(endUs);
                if (line == null) break;
            }
        } catch (IOException e) {
            // A StringReader does not fail.
        }
        long[] t = new long[times.size()];
        for (int i = 0; i < t.length; i++) t[i] = times.get(i);
        return new SubripSubtitle(cues.toArray(new Cue[0]), t);
    }

    private static long timeUs(Matcher m, int group) {
        String hours = m.group(group);
        long timeMs = hours != null ? Long.parseLong(hours) * 3_600_000L : 0;
        timeMs += Long.parseLong(m.group(group + 1)) * 60_000L;
        timeMs += Long.parseLong(m.group(group + 2)) * 1000L;
        String millis = m.group(group + 3);
        if (millis != null) {
            while (millis.length() < 3) millis += "0";
            timeMs += Long.parseLong(millis.substring(0, 3));
        }
        return timeMs * 1000;
    }
}
