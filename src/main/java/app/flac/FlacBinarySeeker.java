/*
 * Seeks within a FLAC stream by binary search. BinarySearchSeeker narrows a byte range, and
 * FlacTimestampSeeker tells it, for each probe position, whether the target sample lies in the
 * frame found there, before it or after it. Frames are found by scanning peeked bytes for the
 * stream's frame start marker and validating the header. The header's first sample number comes
 * back in a reused SampleNumberHolder. Scanning moves only the peek position, never the read
 * position.
 */
package app.flac;

import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.BinarySearchSeeker;
import com.bitmovin.media3.extractor.DefaultExtractorInput;
import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.FlacFrameReader;
import com.bitmovin.media3.extractor.FlacStreamMetadata;

import java.io.IOException;
import java.util.Objects;

import seeking.FlacSeekMap;

public final class FlacBinarySeeker extends BinarySearchSeeker {
    public FlacBinarySeeker(
            FlacStreamMetadata streamMetadata,
            int frameStartMarker,
            long firstFramePosition,
            long inputLength) {
        // Example bytes-per-frame estimate: maxFrameSize 1000 and minFrameSize 200 give 1200/2+1 =
        // 601. With maxFrameSize 0 and a fixed block size of 1152, 2 channels and 16 bits, it is
        // 1152*2*16/8+64 = 4672; a variable or unknown block size uses 4096 samples instead. The
        // final argument never drops below 6 bytes, the same step searchForTimestamp uses to skip
        // past a found frame.
        super(
                new FlacSeekMap(Objects.requireNonNull(streamMetadata)),
                new FlacTimestampSeeker(streamMetadata, frameStartMarker),
                streamMetadata.getDurationUs(),
                streamMetadata.totalSamples,
                firstFramePosition,
                inputLength,
                // Approximate number of bytes per frame.
                streamMetadata.maxFrameSize > 0
                        ? ((long) streamMetadata.maxFrameSize + streamMetadata.minFrameSize) / 2L + 1L
                        : (streamMetadata.minBlockSizeSamples == streamMetadata.maxBlockSizeSamples
                                        && streamMetadata.minBlockSizeSamples > 0
                                ? streamMetadata.minBlockSizeSamples
                                : 4096L)
                                * streamMetadata.channels * streamMetadata.bitsPerSample / 8L + 64L,
                Math.max(6, streamMetadata.minFrameSize));
    }

    public static final class FlacTimestampSeeker implements TimestampSeeker {
        public final FlacStreamMetadata streamMetadata;
        /**
         * Reused for every header check; after a successful check it holds that frame's first
         * sample number.
         */
        public final FlacFrameReader.SampleNumberHolder sampleNumberHolder;
        /**
         * The 16-bit big-endian value that a frame's first two bytes must equal.
         */
        public final int frameStartMarker;

        public FlacTimestampSeeker(FlacStreamMetadata streamMetadata, int frameStartMarker) {
            this.streamMetadata = streamMetadata;
            this.frameStartMarker = frameStartMarker;
            this.sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
        }

        /**
         * Nothing to reset: each search starts from the input's current peek position, and the
         * holder is overwritten on each found header.
         */
        @Override
        public final void onSeekFinished() {}

        /**
         * Requires a DefaultExtractorInput; any other type fails the cast. Example with the
         * current frame starting at sample 4096 and the next at 8192: target 5000 is found at the
         * current frame's start. Target 9000 is underestimated, reporting 8192 and the next
         * frame's position. Target 1000 is overestimated, reporting 4096 and the read position at
         * entry.
         */
        @Override
        public final TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber)
                throws IOException {
            DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
            // Read position at entry, reported with an overestimate because the target lies before
            // the frame found here.
            long input_position = defaultInput.getPosition();

            // Find the frame at the current peek position and the frame that follows it.
            long currentFrameFirstSampleNumber = getNextSampleNumber(input);
            // After a successful scan the peek position is back on the found frame's first byte,
            // so this is that frame's start position.
            long currentFrameLastPosition = defaultInput.getPeekPosition();

            // Skips at least 6 bytes so that the next scan cannot match the same header again.
            defaultInput.advancePeekPosition(Math.max(6, streamMetadata.minFrameSize), /* allowEndOfInput= */ false);

            long nextFrameFirstSampleNumber = getNextSampleNumber(input);
            long nextFrameLastPosition = defaultInput.getPeekPosition();

            if (currentFrameFirstSampleNumber <= targetSampleNumber
                    && nextFrameFirstSampleNumber > targetSampleNumber) {
                return TimestampSearchResult.targetFoundResult(currentFrameLastPosition);
            } else if (nextFrameFirstSampleNumber <= targetSampleNumber) {
                return TimestampSearchResult.underestimatedResult(nextFrameFirstSampleNumber, nextFrameLastPosition);
            }
            return TimestampSearchResult.overestimatedResult(
                    currentFrameFirstSampleNumber, input_position);
        }

        /**
         * Returns the first sample number of the next valid frame at or after the peek position,
         * leaving the peek position on that frame's first byte. If no frame is found before the
         * last 6 bytes, it moves the peek position to the end and returns totalSamples. Any target
         * below totalSamples then counts as lying before that point.
         */
        public final long getNextSampleNumber(ExtractorInput input) throws IOException {
            DefaultExtractorInput defaultInput;
            while (true) {
                defaultInput = (DefaultExtractorInput) input;
                if (defaultInput.getPeekPosition() >= defaultInput.getLength() - 6L) {
                    break;
                }
                FlacStreamMetadata metadata = streamMetadata;
                int marker = frameStartMarker;
                FlacFrameReader.SampleNumberHolder holder = sampleNumberHolder;
                long originalPeekPosition = defaultInput.getPeekPosition();
                byte[] frameStartBytes = new byte[2];
                defaultInput.peekFully(frameStartBytes, 0, 2, /* allowEndOfInput= */ false);
                boolean frameFound;
                // Bytes are combined big-endian; for example 0x12 and 0x34 give 0x1234 to compare
                // with the marker.
                if (((frameStartBytes[0] & 0xff) << 8 | frameStartBytes[1] & 0xff) == marker) {
                    // Sixteen bytes hold the two marker bytes already read plus up to 14 more
                    // header bytes.
                    ParsableByteArray scratch = new ParsableByteArray(16);
                    System.arraycopy(frameStartBytes, 0, scratch.getData(), 0, 2);
                    byte[] scratchData = scratch.getData();
                    int totalBytesPeeked;
                    int bytesPeeked;
                    // Peek the rest of the frame header until it is complete or the input ends.
                    for (totalBytesPeeked = 0; totalBytesPeeked < 14; totalBytesPeeked += bytesPeeked) {
                        bytesPeeked = defaultInput.peek(scratchData, 2 + totalBytesPeeked, 14 - totalBytesPeeked);
                        if (bytesPeeked == -1) {
                            break;
                        }
                    }
                    scratch.setLimit(totalBytesPeeked);
                    // Returns the peek position to the candidate's first byte: a reset to the read
                    // position, then an advance by the offset. The header peek therefore leaves
                    // the scan where it was.
                    defaultInput.resetPeekPosition();
                    defaultInput.advancePeekPosition(
                            (int) (originalPeekPosition - defaultInput.getPosition()), /* allowEndOfInput= */ false);
                    frameFound = FlacFrameReader.checkAndReadFrameHeader(scratch, metadata, marker, holder);
                } else {
                    defaultInput.resetPeekPosition();
                    defaultInput.advancePeekPosition(
                            (int) (originalPeekPosition - defaultInput.getPosition()), /* allowEndOfInput= */ false);
                    frameFound = false;
                }
                if (frameFound) {
                    break;
                }
                // No valid header starts here, so step one byte and try again.
                defaultInput.advancePeekPosition(1, /* allowEndOfInput= */ false);
            }
            long peekPosition = defaultInput.getPeekPosition();
            long length = defaultInput.getLength();
            // Also true when the loop ended because the scan ran into the last 6 bytes.
            if (peekPosition >= length - 6L) {
                // We reached the end of the input without finding any valid frame.
                defaultInput.advancePeekPosition(
                        (int) (length - defaultInput.getPeekPosition()), /* allowEndOfInput= */ false);
                return streamMetadata.totalSamples;
            }
            return sampleNumberHolder.sampleNumber;
        }
    }
}
