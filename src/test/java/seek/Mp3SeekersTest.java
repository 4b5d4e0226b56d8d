package seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.extractor.MpegAudioUtil;
import com.bitmovin.media3.extractor.SeekMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mp3SeekersTest {
    private static void assertPoint(SeekMap.SeekPoints points, long timeUs, long position) {
        assertEquals(timeUs, points.first.timeUs);
        assertEquals(position, points.first.position);
    }

    /** A Xing table of contents: entry i holds 2 * i of 256, data of 25600 bytes after byte 100, 10 s. */
    private static XingSeeker xing(long[] toc) {
        return new XingSeeker(100, 417, 10_000_000L, 25_600, toc);
    }

    private static long[] toc() {
        long[] toc = new long[100];
        for (int i = 0; i < 100; i++) {
            toc[i] = 2L * i;
        }
        return toc;
    }

    @Test
    public void xingMapsTimeToBytesAndBack() {
        XingSeeker seeker = xing(toc());
        SeekMap.SeekPoints points = seeker.getSeekPoints(5_000_000L);
        assertPoint(points, 5_000_000L, 100 + 10_000);
        assertEquals(5_000_000L, seeker.getTimeUs(100 + 10_000));
        assertEquals(25_700L, seeker.getDataEndPosition());
    }

    @Test
    public void xingEndsOfTable() {
        XingSeeker seeker = xing(toc());
        // Past the end: the time is held at the duration and the byte at the last one of the data.
        assertPoint(seeker.getSeekPoints(20_000_000L), 10_000_000L, 100 + 25_599);
        // Inside the first frame the time is 0.
        assertEquals(0L, seeker.getTimeUs(100 + 417));
        // Without a table the stream is not seekable and every seek goes to the first frame.
        XingSeeker noToc = xing(null);
        assertFalse(noToc.isSeekable());
        assertPoint(noToc.getSeekPoints(3_000_000L), 0, 100 + 417);
    }

    @Test
    public void vbriIndexMapsTimeToBytesAndBack() {
        BinarySearchSeeker2 seeker = new BinarySearchSeeker2(
                new long[] {0, 1_000_000L, 2_000_000L}, new long[] {100, 5_000, 9_000}, 3_000_000L, 12_000);
        SeekMap.SeekPoints points = seeker.getSeekPoints(1_500_000L);
        assertPoint(points, 1_000_000L, 5_000);
        assertEquals(2_000_000L, points.second.timeUs);
        assertEquals(9_000L, points.second.position);
        assertEquals(2_000_000L, seeker.getTimeUs(9_500));
        // Past the last entry there is one point, the last one; before the first byte the time is 0.
        SeekMap.SeekPoints last = seeker.getSeekPoints(5_000_000L);
        assertPoint(last, 2_000_000L, 9_000);
        assertSame(last.first, last.second);
        assertEquals(0L, seeker.getTimeUs(50));
    }

    @Test
    public void indexSeekerGrowsFromFirstFrame() {
        IndexSeeker seeker = new IndexSeeker(4_000_000L, 200, 20_000);
        assertPoint(seeker.getSeekPoints(3_000_000L), 0, 200);
        assertEquals(0L, seeker.getTimeUs(10_000));
    }

    @Test
    public void constantBitrateMapsTimeToBytesAndBack() {
        // MPEG-1 layer III, 128 kbit/s, 44.1 kHz: frames of 417 bytes.
        MpegAudioUtil.Header header = new MpegAudioUtil.Header();
        header.a(0xFFFB9064);
        // 16000 bytes after byte 100 are one second at 128 kbit/s.
        ConstantBitrateSeeker seeker = new ConstantBitrateSeeker(16_100, 100, header, true);
        assertEquals(1_000_000L, seeker.getDurationUs());
        // 0.5 s is byte 8000 of the data, rounded down to a frame start (19 frames).
        assertPoint(seeker.getSeekPoints(500_000L), 495_187L, 100 + 19 * 417);
        assertEquals(500_000L, seeker.getTimeUs(100 + 8_000));
        assertEquals(-1L, seeker.getDataEndPosition());
        // Past the end the position stays one frame before the end of the data.
        assertEquals(100 + 16_000 - 417, seeker.getSeekPoints(5_000_000L).first.position);
    }

    @Test
    public void interpolatingSeekerMapsBetweenEntries() {
        // (byte positions, times in ms); the duration comes from the last time when unset.
        InterpolatingSeeker seeker = new InterpolatingSeeker(
                new long[] {0, 1_000, 3_000}, new long[] {0, 1_000, 2_000}, C.TIME_UNSET);
        assertEquals(2_000_000L, seeker.getDurationUs());
        assertPoint(seeker.getSeekPoints(500_000L), 500_000L, 500);
        assertEquals(1_500_000L, seeker.getTimeUs(2_000));
        // Past the end: the last entry.
        assertPoint(seeker.getSeekPoints(9_000_000L), 2_000_000L, 3_000);
        assertEquals(2_000_000L, seeker.getTimeUs(7_000));
    }
}
