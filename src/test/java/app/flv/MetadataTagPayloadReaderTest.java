/*
 * Feeds hand-built AMF0 script tags to MetadataTagPayloadReader and checks the duration and
 * keyframe tables it extracts. A small builder writes AMF0 type markers and values in
 * DataOutputStream's big-endian form. A helper assembles an onMetaData tag whose last keyframe
 * time can be swapped for any value, which lets a test put a non-number there and check that it is
 * rejected.
 */
package app.flv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MetadataTagPayloadReaderTest {
    /** Builds an AMF0 script tag body. */
    private static final class Amf {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        Amf name(String s) throws IOException {
            // A name is a 16-bit length followed by the raw bytes, so s.length() counts bytes only
            // for single-byte characters.
            out.writeShort(s.length());
            out.writeBytes(s);
            return this;
        }

        Amf string(String s) throws IOException {
            // AMF0 marks a string value with type byte 2.
            out.writeByte(2);
            return name(s);
        }

        Amf number(double d) throws IOException {
            out.writeByte(0);
            out.writeDouble(d);
            return this;
        }

        /**
         * A negative count writes only the type byte, for an object (3), which has no count; an
         * ECMA array (8) or strict array (10) takes a 32-bit count.
         */
        Amf marker(int type, int count) throws IOException {
            out.writeByte(type);
            if (count >= 0) {
                out.writeInt(count);
            }
            return this;
        }

        Amf objectEnd() throws IOException {
            // An AMF0 object ends with an empty name followed by type 9.
            name("");
            out.writeByte(9);
            return this;
        }

        ParsableByteArray data() {
            return new ParsableByteArray(bytes.toByteArray());
        }
    }

    /** onMetaData with a duration and a keyframes object holding the two lists (times last entry given as timeValue). */
    private static ParsableByteArray onMetaData(double duration, Amf timeValue) throws IOException {
        // The tag name onMetaData comes first, then an ECMA array of two entries: duration and the
        // keyframes object.
        Amf amf = new Amf().string("onMetaData").marker(8, 2)
                .name("duration").number(duration)
                .name("keyframes").marker(3, -1)
                .name("times").marker(10, 2).number(0.0);
        // The second times entry is copied in raw, so a caller can put a string there instead of a
        // number.
        amf.out.write(timeValue.bytes.toByteArray());
        // File positions 13 and 5000 pair with time 0.0 and the spliced time, and objectEnd closes
        // the keyframes object.
        amf.name("filepositions").marker(10, 2).number(13.0).number(5000.0)
                .objectEnd();
        return amf.data();
    }

    @Test
    public void readsDurationAndKeyframes() throws Exception {
        MetadataTagPayloadReader reader = new MetadataTagPayloadReader();
        // The script tag never yields a sample, so consume reports false.
        assertFalse(reader.consume(onMetaData(12.5, new Amf().number(2.0)), 0));
        // 12.5 s times 1,000,000 gives 12,500,000 µs.
        assertEquals(12_500_000L, reader.durationUs);
        // Times given in seconds, 0.0 and 2.0, become microseconds, while file positions 13 and
        // 5000 are kept as byte offsets.
        assertArrayEquals(new long[] {0, 2_000_000L}, reader.timesUs);
        assertArrayEquals(new long[] {13, 5000}, reader.filePositions);
    }

    @Test
    public void malformedTablesAndDurationsAreDropped() throws Exception {
        MetadataTagPayloadReader reader = new MetadataTagPayloadReader();
        // A time that is not a number empties both tables; a duration of 0 leaves it unset.
        reader.consume(onMetaData(0.0, new Amf().string("2")), 0);
        assertEquals(C.TIME_UNSET, reader.durationUs);
        assertEquals(0, reader.timesUs.length);
        assertEquals(0, reader.filePositions.length);
        // Any other tag name is not read.
        MetadataTagPayloadReader other = new MetadataTagPayloadReader();
        // An ECMA array with zero entries under another tag name.
        other.consume(new Amf().string("onCuePoint").marker(8, 0).data(), 0);
        assertEquals(C.TIME_UNSET, other.durationUs);
    }
}
