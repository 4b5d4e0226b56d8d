/*
 * Checks the conversion of media3 Metadata into the player API's Metadata, returned as a Pair of
 * the converted metadata and a type string. ID3 frames give "ID3" and EMSG entries give "EMSG",
 * each entry keeps its position, and empty input gives null instead of a pair.
 */
package com.bitmovin.player.core.metadata2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;
import com.bitmovin.media3.extractor.metadata.id3.BinaryFrame;
import com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MetadataConverterTest {

    /** ID3 frames from the stream become API metadata of type "ID3" at the given time. */
    @Test
    public void id3FramesBecomeId3Metadata() {
        Metadata metadata = new Metadata(new TextInformationFrame("TIT2", null, "Title"),
                new BinaryFrame("PRIV", new byte[] {1, 2}));
        // The time passed in, in seconds, becomes startTime unchanged.
        Pair<com.bitmovin.player.api.metadata.Metadata, String> result = MetadataConverter.convert(metadata, 12.5);

        assertEquals("ID3", result.getSecond());
        com.bitmovin.player.api.metadata.Metadata converted = result.getFirst();
        assertEquals(12.5, converted.startTime, 0.0);
        assertEquals(2, converted.length());
        // Entries are converted one to one and in input order, each media3 frame becoming the API
        // class of the same name.
        com.bitmovin.player.api.metadata.id3.TextInformationFrame text =
                (com.bitmovin.player.api.metadata.id3.TextInformationFrame) converted.get(0);
        assertEquals("Title", text.value);
        com.bitmovin.player.api.metadata.id3.BinaryFrame binary =
                (com.bitmovin.player.api.metadata.id3.BinaryFrame) converted.get(1);
        assertArrayEquals(new byte[] {1, 2}, binary.data);
    }

    /** EMSG boxes become "EMSG" metadata; an unset duration stays unknown; empty metadata gives nothing. */
    @Test
    public void eventMessagesAndEmptyMetadata() {
        // The second message's duration is Long.MIN_VALUE + 1, media3's value for an unset time;
        // it must convert to a null durationMs, not a number.
        Metadata metadata = new Metadata(
                new EventMessage("urn:scte:scte35:2013:bin", "1", 4000L, 7L, new byte[0]),
                new EventMessage("urn:test", "2", -9223372036854775807L, 8L, new byte[0]));
        Pair<com.bitmovin.player.api.metadata.Metadata, String> result = MetadataConverter.convert(metadata, 3.0);

        assertEquals("EMSG", result.getSecond());
        com.bitmovin.player.api.metadata.emsg.EventMessage first =
                (com.bitmovin.player.api.metadata.emsg.EventMessage) result.getFirst().get(0);
        com.bitmovin.player.api.metadata.emsg.EventMessage second =
                (com.bitmovin.player.api.metadata.emsg.EventMessage) result.getFirst().get(1);
        assertEquals("urn:scte:scte35:2013:bin", first.schemeIdUri);
        // A set duration is kept as a boxed Long in milliseconds.
        assertEquals(Long.valueOf(4000L), first.durationMs);
        assertEquals(7L, first.id);
        assertNull(second.durationMs);

        // Metadata with no entries gives null rather than a pair, so callers must check for it.
        assertNull(MetadataConverter.convert(new Metadata(), 0.0));
    }
}
