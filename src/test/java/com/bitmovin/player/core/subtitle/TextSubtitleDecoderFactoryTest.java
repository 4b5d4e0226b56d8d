/*
 * Checks how the text subtitle decoder factory picks a decoder by MIME type and how its TTML
 * decoder times cues. The supplier passed to the factory is re-read on each decode, which decides
 * whether TTML regions position a cue.
 */
package com.bitmovin.player.core.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.player.core.subtitle2.BitmovinSubripDecoder;
import com.bitmovin.player.core.ttml.BitmovinTtmlDecoder;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSubtitleDecoderFactoryTest {

    /**
     * One paragraph, shown from 1 s to 3 s, in a region whose origin is 10% across and 20% down.
     */
    private static final String TTML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:tts=\"http://www.w3.org/ns/ttml#styling\">"
            + "<head><layout><region xml:id=\"top\" tts:origin=\"10% 20%\"/></layout></head>"
            + "<body><div><p begin=\"00:00:01.000\" end=\"00:00:03.000\" region=\"top\">Hello</p></div></body></tt>";

    /**
     * Only the sample MIME type is set, which is all the factory is given to route on.
     */
    private static Format format(String mimeType) {
        return new Format.Builder().setSampleMimeType(mimeType).build();
    }

    /** Side-loaded TTML decodes into a cue shown at its time; the setting decides whether its region places it. */
    @Test
    public void ttmlDecodesIntoTimedCuesAndRegionFollowsTheSetting() throws Exception {
        // An AtomicBoolean behind the supplier lets the test change the setting between two
        // decodes with the same decoder.
        AtomicBoolean regionsEnabled = new AtomicBoolean(true);
        TextSubtitleDecoderFactory factory = new TextSubtitleDecoderFactory(regionsEnabled::get);
        assertTrue(factory.supportsFormat(format("application/ttml+xml")));
        SubtitleDecoder decoder = factory.createDecoder(format("application/ttml+xml"));
        assertTrue(decoder instanceof BitmovinTtmlDecoder);
        byte[] data = TTML.getBytes(StandardCharsets.UTF_8);

        Subtitle subtitle = ((SimpleSubtitleDecoder) decoder).decode(data, data.length, false);
        // Times are in microseconds: 0.5 s falls before the cue begins, 2 s falls inside it and
        // 3.5 s falls after it ends.
        assertTrue(subtitle.getCues(500_000L).isEmpty());
        List<Cue> cues = subtitle.getCues(2_000_000L);
        assertEquals(1, cues.size());
        assertEquals("Hello", cues.get(0).text.toString());
        // The 10% horizontal origin of region "top" becomes a position of 0.1.
        assertEquals(0.1f, cues.get(0).position, 1e-6f);
        assertTrue(subtitle.getCues(3_500_000L).isEmpty());

        // The setting is read on each decode, so switching it off drops the region position.
        regionsEnabled.set(false);
        Cue unplaced = ((SimpleSubtitleDecoder) decoder).decode(data, data.length, false).getCues(2_000_000L).get(0);
        // A delta of 0 asks for the exact unset marker, not merely a value near it.
        assertEquals(Cue.DIMEN_UNSET, unplaced.position, 0f);
    }

    /** SubRip goes to the overlapping-cue decoder; other formats go to the default factory. */
    @Test
    public void routesFormatsToDecoders() {
        TextSubtitleDecoderFactory factory = new TextSubtitleDecoderFactory(() -> true);
        assertTrue(factory.createDecoder(format("application/x-subrip")) instanceof BitmovinSubripDecoder);
        // A format not handled by the two custom decoders is still reported as supported.
        assertTrue(factory.supportsFormat(format("text/vtt")));
    }
}
