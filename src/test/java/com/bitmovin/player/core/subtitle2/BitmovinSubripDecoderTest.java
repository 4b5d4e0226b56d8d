/*
 * Decodes a three-cue SubRip file with the custom decoder and checks which cue texts are shown at
 * sample times and which event times are listed.
 */
package com.bitmovin.player.core.subtitle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmovinSubripDecoderTest {

    /**
     * First runs from 1 s to 5 s, Second from 2 s to 3 s entirely inside First, and Third from 8 s
     * to 9 s after a gap.
     */
    private static final String SRT = "1\n00:00:01,000 --> 00:00:05,000\nFirst\n\n"
            + "2\n00:00:02,000 --> 00:00:03,000\nSecond\n\n"
            + "3\n00:00:08,000 --> 00:00:09,000\nThird\n";

    /**
     * Collects the text of every cue shown at a time given in microseconds, in the order the
     * subtitle returns them.
     */
    private static List<String> textsAt(Subtitle subtitle, long timeUs) {
        List<String> texts = new ArrayList<>();
        for (Cue cue : subtitle.getCues(timeUs)) {
            texts.add(cue.text.toString());
        }
        return texts;
    }

    /** Side-loaded SubRip decodes into cues shown at their times, overlapping cues together. */
    @Test
    public void decodesOverlappingCuesAtTheirTimes() {
        byte[] data = SRT.getBytes(StandardCharsets.UTF_8);
        Subtitle subtitle = new BitmovinSubripDecoder().decode(data, data.length, false);

        assertTrue(textsAt(subtitle, 500_000L).isEmpty());
        assertEquals(List.of("First"), textsAt(subtitle, 1_500_000L));
        // The size is checked apart from containsAll, so a repeated cue would not pass at 2.5 s.
        assertEquals(2, textsAt(subtitle, 2_500_000L).size());
        assertTrue(textsAt(subtitle, 2_500_000L).containsAll(List.of("First", "Second")));
        // A seek into the middle of a cue shows it; the end time is exclusive.
        assertEquals(List.of("Third"), textsAt(subtitle, 8_500_000L));
        assertTrue(textsAt(subtitle, 9_000_000L).isEmpty());
        // Event times: every start and end, sorted.
        assertEquals(6, subtitle.getEventTimeCount());
        assertEquals(1_000_000L, subtitle.getEventTime(0));
        assertEquals(9_000_000L, subtitle.getEventTime(5));
    }
}
