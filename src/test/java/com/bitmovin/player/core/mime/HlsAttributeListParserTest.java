/*
 * Checks parsing of an HLS attribute list, such as a STREAM-INF line, into a map from name to
 * value. The map keeps the order in which names first appear, drops the quotes around quoted
 * values, and keeps the commas inside them.
 */
package com.bitmovin.player.core.mime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsAttributeListParserTest {

    private final HlsAttributeListParser parser = new HlsAttributeListParser();

    @Test
    public void parsesAStreamInfAttributeList() {
        Map<String, String> attributes = parser.parseAttributes("BANDWIDTH=1280000,RESOLUTION=640x360,CODECS=\"avc1.4d401e\"");

        // The key order must match the input, so the map has to keep insertion order.
        assertEquals(Arrays.asList("BANDWIDTH", "RESOLUTION", "CODECS"), new ArrayList<>(attributes.keySet()));
        assertEquals("1280000", attributes.get("BANDWIDTH"));
        assertEquals("640x360", attributes.get("RESOLUTION"));
        assertEquals("avc1.4d401e", attributes.get("CODECS"));
    }

    @Test
    public void aQuotedValueKeepsItsCommas() {
        // The comma inside quotes does not split a value; only the two top-level pairs become
        // entries.
        Map<String, String> attributes = parser.parseAttributes("CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aac\"");

        assertEquals("avc1.4d401e,mp4a.40.2", attributes.get("CODECS"));
        assertEquals("aac", attributes.get("AUDIO"));
        assertEquals(2, attributes.size());
    }

    @Test
    public void aRepeatedNameKeepsItsPlaceAndTakesTheLastValue() {
        // TYPE appears twice: it stays first in key order and takes the later value, VIDEO.
        Map<String, String> attributes = parser.parseAttributes("TYPE=AUDIO,GROUP-ID=\"a\",TYPE=VIDEO");

        assertEquals(Arrays.asList("TYPE", "GROUP-ID"), new ArrayList<>(attributes.keySet()));
        assertEquals("VIDEO", attributes.get("TYPE"));
        assertEquals("a", attributes.get("GROUP-ID"));
    }
}
