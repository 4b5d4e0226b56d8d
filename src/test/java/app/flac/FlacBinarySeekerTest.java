/*
 * Builds a synthetic FLAC stream of ten equal-size frames, each starting with a header and its
 * CRC-8. FlacBinarySeeker is driven over it the way an extractor would drive it: whenever the
 * seeker asks for a new position, a fresh input opened at that offset is handed back. The tests
 * check that a seek ends on the byte offset of the frame holding the target time, and that time
 * zero and times past the end give the first and last frames.
 */
package app.flac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.FlacStreamMetadata;
import com.bitmovin.media3.extractor.PositionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FlacBinarySeekerTest {
    private static final int FRAMES = 10;
    private static final int FRAME_BYTES = 200;
    /**
     * Ten frames of 4096 samples make 40960 samples, about 0.93 s at 44.1 kHz.
     */
    private static final int BLOCK = 4096;

    /** Mono 16-bit 44.1 kHz frames of 4096 samples, each 200 bytes: a header (with CRC-8) and zeros. */
    private static byte[] stream() {
        byte[] data = new byte[FRAMES * FRAME_BYTES];
        for (int frame = 0; frame < FRAMES; frame++) {
            int at = frame * FRAME_BYTES;
            // The fifth byte holds the frame index, so headers differ. The 194 bytes after the
            // header and CRC stay zero.
            byte[] header = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, (byte) 0x08, (byte) frame};
            System.arraycopy(header, 0, data, at, header.length);
            // Bitwise CRC over the five header bytes: shift left, XOR with 0x07 when the top bit
            // was set, and mask to 8 bits at every step.
            int crc = 0;
            for (byte b : header) {
                crc ^= b & 0xFF;
                for (int bit = 0; bit < 8; bit++) {
                    crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
                }
            }
            data[at + header.length] = (byte) crc;
        }
        return data;
    }

    /** Runs the seek as an extractor would: reopening the input wherever the seeker asks. */
    private static long seek(long timeUs) throws IOException {
        byte[] data = stream();
        // Minimum and maximum block size are both 4096, both frame sizes are 0, and the total is
        // 10 * 4096 = 40960 samples.
        FlacStreamMetadata metadata = new FlacStreamMetadata(BLOCK, BLOCK, 0, 0, 44_100, 1, 16, (long) FRAMES * BLOCK);
        // 0xFFF8 matches the first two bytes written into every header, and the search covers the
        // whole stream.
        FlacBinarySeeker seeker = new FlacBinarySeeker(metadata, 0xFFF8, 0, data.length);
        seeker.setSeekTargetUs(timeUs);
        PositionHolder holder = new PositionHolder();
        long position = 0;
        // The 50-step cap keeps a seeker that never settles from hanging; assertFalse below then
        // fails instead.
        for (int step = 0; step < 50 && seeker.isSeeking(); step++) {
            final long start = position;
            final long[] read = {start};
            // Serves bytes from the offset in read[0] and returns -1 once the data is used up.
            DefaultExtractorInput input = new DefaultExtractorInput((buffer, offset, length) -> {
                if (read[0] >= data.length) {
                    return -1;
                }
                int n = (int) Math.min(length, data.length - read[0]);
                System.arraycopy(data, (int) read[0], buffer, offset, n);
                read[0] += n;
                return n;
            }, start, data.length);
            int result = seeker.handlePendingSeek(input, holder);
            // On RESULT_SEEK the next input reopens at the requested position. Otherwise the
            // position reached by reading is kept, and that is the answer once seeking stops.
            position = result == Extractor.RESULT_SEEK ? holder.position : input.getPosition();
        }
        assertFalse(seeker.isSeeking());
        return position;
    }

    @Test
    public void findsFrameHoldingTheTime() throws IOException {
        // 0.5 s is sample 22050, in frame 5 (samples 20480 to 24575).
        assertEquals(5L * FRAME_BYTES, seek(500_000L));
    }

    @Test
    public void timesAtAndPastTheEndGoToTheLastFrame() throws IOException {
        assertEquals(0L, seek(0L));
        // 60 s is far past the 0.93 s stream, so the seek gives frame 9 at offset 9 * 200 = 1800.
        assertEquals((FRAMES - 1L) * FRAME_BYTES, seek(60_000_000L));
    }
}
