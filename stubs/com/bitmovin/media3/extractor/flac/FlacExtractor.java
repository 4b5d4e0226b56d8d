package com.bitmovin.media3.extractor.flac;

import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.FlacStreamMetadata;
import com.bitmovin.media3.extractor.PositionHolder;
import com.bitmovin.media3.extractor.SeekMap;

import java.io.IOException;

import app.flac.FlacBinarySeeker;
import app.flac.FlacExtractorsFactory;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.flac.FlacExtractor (recognises a FLAC stream: "fLaC"
 * after an optional ID3 tag). Reading takes the STREAMINFO block (the duration) and the first frame's start marker;
 * with a known length the seek map is the app's FlacBinarySeeker, whose binary search a seek runs. Frames are not
 * decoded. FACTORY = the app's FlacExtractorsFactory, which yields one FlacExtractor.
 */
public final class FlacExtractor extends ExtractorSniffing {
    public static final ExtractorsFactory FACTORY = FlacExtractorsFactory.INSTANCE;

    public FlacStreamMetadata streamMetadata;
    public FlacBinarySeeker binarySearchSeeker;

    public FlacExtractor() {}

    public FlacExtractor(int flags) {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        skipId3(input);
        byte[] marker = new byte[4];
        return peekBytes(input, marker) && marker[0] == 'f' && marker[1] == 'L' && marker[2] == 'a' && marker[3] == 'C';
    }

    @Override public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (streamMetadata == null) {
            readMetadata(input);
            return RESULT_CONTINUE;
        }
        if (binarySearchSeeker != null && binarySearchSeeker.isSeeking()) {
            return binarySearchSeeker.handlePendingSeek(input, seekPosition);
        }
        return input.skip(64 * 1024) == -1 ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override public void seek(long position, long timeUs) {
        if (position == 0) {
            streamMetadata = null;
        } else if (binarySearchSeeker != null) {
            binarySearchSeeker.setSeekTargetUs(timeUs);
        }
    }

    /** Reads "fLaC" and the metadata blocks (STREAMINFO kept, the others skipped), then peeks at the first frame. */
    private void readMetadata(ExtractorInput input) throws IOException {
        input.skipFully(skipId3(input));
        byte[] block = new byte[4];
        input.readFully(block, 0, 4);
        FlacStreamMetadata metadata = null;
        boolean last = false;
        while (!last) {
            input.readFully(block, 0, 4);
            last = (block[0] & 0x80) != 0;
            int length = ((block[1] & 0xFF) << 16) | ((block[2] & 0xFF) << 8) | (block[3] & 0xFF);
            if ((block[0] & 0x7F) == 0) {
                byte[] streamInfo = new byte[length];
                input.readFully(streamInfo, 0, length);
                metadata = new FlacStreamMetadata(streamInfo, 0);
            } else {
                input.skipFully(length);
            }
        }
        if (metadata == null) {
            throw new IOException("FLAC stream without STREAMINFO");
        }
        long firstFramePosition = input.getPosition();
        input.peekFully(block, 0, 2);
        input.resetPeekPosition();
        int frameStartMarker = ((block[0] & 0xFF) << 8) | (block[1] & 0xFF);
        streamMetadata = metadata;
        if (input.getLength() != -1 && metadata.totalSamples > 0) {
            binarySearchSeeker = new FlacBinarySeeker(metadata, frameStartMarker, firstFramePosition, input.getLength());
            output.seekMap(binarySearchSeeker.getSeekMap());
        } else {
            output.seekMap(new SeekMap.Unseekable(metadata.getDurationUs()));
        }
    }
}
