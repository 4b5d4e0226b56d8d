package com.bitmovin.media3.extractor.mp3;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.util.ParsableByteArray;
import com.bitmovin.media3.extractor.ExtractorInput;
import com.bitmovin.media3.extractor.ExtractorSniffing;
import com.bitmovin.media3.extractor.MpegAudioUtil;
import com.bitmovin.media3.extractor.PositionHolder;
import com.bitmovin.media3.extractor.metadata.id3.BinaryFrame;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import seek.BinarySearchSeeker2;
import seek.ConstantBitrateSeeker;
import seek.IndexSeeker;
import seek.InterpolatingSeeker;
import seek.XingSeeker;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.mp3.Mp3Extractor (recognises MPEG audio: a valid frame
 * header, after an optional ID3 tag, followed by another). Reading builds the seek map from the ID3 tag and the first
 * frame with the app's seekers (seek/): an MLLT frame gives InterpolatingSeeker; a Xing/Info frame XingSeeker, or
 * IndexSeeker without a table of contents; a VBRI frame BinarySearchSeeker2; else ConstantBitrateSeeker. Then it
 * skips frame by frame (nothing is decoded), indexing frames for an IndexSeeker; after a seek the time of the
 * position read from is the seeker's. u = the ID3 frame filter it uses (comment and MLLT frames), which the app
 * holds in its merged class app.bridge.AudioAttributesCreator.
 */
public final class Mp3Extractor extends ExtractorSniffing {
    public static final app.bridge.AudioAttributesCreator u = app.bridge.AudioAttributesCreator.INSTANCE;

    private final MpegAudioUtil.Header header = new MpegAudioUtil.Header();
    private final byte[] scratch = new byte[4];
    public Seeker seeker;
    /** The first frame, and the first audio frame (after a Xing/VBRI frame, which holds no audio). */
    private long firstFramePosition;
    private long audioStartPosition;
    private long basisTimeUs = C.TIME_UNSET;
    private long samplesRead;

    public Mp3Extractor() {}

    public Mp3Extractor(int flags) {}

    @Override public boolean sniff(ExtractorInput input) throws IOException {
        skipId3(input);
        byte[] header = new byte[4];
        for (int attempt = 0; attempt < 4096; attempt++) {
            long start = input.getPeekPosition();
            if (!peekBytes(input, header)) return false;
            int data = ((header[0] & 0xFF) << 24) | ((header[1] & 0xFF) << 16) | ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            int frameSize = MpegAudioUtil.getFrameSize(data);
            if (frameSize != -1) {
                input.advancePeekPosition(frameSize - 4, true);
                if (!peekBytes(input, header)) return false;
                int next = ((header[0] & 0xFF) << 24) | ((header[1] & 0xFF) << 16) | ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
                if (MpegAudioUtil.getFrameSize(next) != -1) return true;
            }
            input.resetPeekPosition();
            input.advancePeekPosition((int) (start - input.getPosition()) + 1, true);
        }
        return false;
    }

    @Override public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (seeker == null) {
            seeker = readSeeker(input);
            output.seekMap(seeker);
        }
        long dataEndPosition = seeker.getDataEndPosition();
        if (dataEndPosition != -1 && input.getPosition() >= dataEndPosition) return RESULT_END_OF_INPUT;
        if (input.getPosition() < audioStartPosition) {
            return input.skipFully((int) (audioStartPosition - input.getPosition()), true) ? RESULT_CONTINUE : RESULT_END_OF_INPUT;
        }
        try {
            if (!input.peekFully(scratch, 0, 4, true)) return RESULT_END_OF_INPUT;
        } catch (EOFException e) {
            return RESULT_END_OF_INPUT;
        }
        input.resetPeekPosition();
        if (!header.a(readInt(scratch, 0))) {
            // Not at a frame (after a seek into the middle of one): look for the next.
            return input.skipFully(1, true) ? RESULT_CONTINUE : RESULT_END_OF_INPUT;
        }
        if (basisTimeUs == C.TIME_UNSET) {
            basisTimeUs = seeker.getTimeUs(input.getPosition());
        }
        long timeUs = basisTimeUs + samplesRead * 1_000_000L / header.d;
        if (seeker instanceof IndexSeeker && !((IndexSeeker) seeker).isNearLastIndex(timeUs)) {
            ((IndexSeeker) seeker).timesUs.a(timeUs);
            ((IndexSeeker) seeker).positions.a(input.getPosition());
        }
        samplesRead += header.g;
        return input.skipFully(header.c, true) ? RESULT_CONTINUE : RESULT_END_OF_INPUT;
    }

    @Override public void seek(long position, long timeUs) {
        basisTimeUs = C.TIME_UNSET;
        samplesRead = 0;
    }

    /** Reads the ID3 tags and the first frame, and builds the seeker they call for. */
    private Seeker readSeeker(ExtractorInput input) throws IOException {
        byte[] mllt = readId3Mllt(input);
        input.peekFully(scratch, 0, 4);
        while (!header.a(readInt(scratch, 0))) {
            input.resetPeekPosition();
            input.skipFully(1);
            input.peekFully(scratch, 0, 4);
        }
        input.resetPeekPosition();
        firstFramePosition = input.getPosition();
        audioStartPosition = firstFramePosition;
        ParsableByteArray frame = new ParsableByteArray(header.c);
        input.peekFully(frame.getData(), 0, header.c);
        input.resetPeekPosition();
        Seeker seekFrameSeeker = null;
        int xingOffset = header.a == 3 ? (header.e != 1 ? 36 : 21) : (header.e != 1 ? 21 : 13);
        if (isTag(frame, xingOffset, "Xing") || isTag(frame, xingOffset, "Info")) {
            seekFrameSeeker = xingSeeker(frame, xingOffset + 4);
            audioStartPosition += header.c;
        } else if (isTag(frame, 36, "VBRI")) {
            seekFrameSeeker = vbriSeeker(frame, 36 + 4);
            audioStartPosition += header.c;
        }
        if (mllt != null) {
            return mlltSeeker(mllt);
        }
        return seekFrameSeeker != null ? seekFrameSeeker : new ConstantBitrateSeeker(input.getLength(), audioStartPosition, header, false);
    }

    /** The body of an MLLT frame in the ID3 tags at the start, if there is one; the tags are skipped. */
    private static byte[] readId3Mllt(ExtractorInput input) throws IOException {
        byte[] mllt = null;
        byte[] head = new byte[10];
        while (input.peekFully(head, 0, 10, true) && head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
            int size = ((head[6] & 0x7F) << 21) | ((head[7] & 0x7F) << 14) | ((head[8] & 0x7F) << 7) | (head[9] & 0x7F);
            byte[] tag = Arrays.copyOf(head, 10 + size);
            input.peekFully(tag, 10, size);
            Metadata metadata = new Id3Decoder(u).decode(tag, tag.length);
            for (int i = 0; metadata != null && i < metadata.length(); i++) {
                if (metadata.get(i) instanceof BinaryFrame && ((BinaryFrame) metadata.get(i)).id.startsWith("MLL")) {
                    mllt = ((BinaryFrame) metadata.get(i)).data;
                }
            }
            input.resetPeekPosition();
            input.skipFully(10 + size);
        }
        input.resetPeekPosition();
        return mllt;
    }

    /** Xing/Info: flags, then the frame count, the data size and the table of contents as the flags say. */
    private Seeker xingSeeker(ParsableByteArray frame, int at) {
        frame.setPosition(at);
        if (frame.bytesLeft() < 4) return null;
        int flags = frame.readInt();
        if (frame.bytesLeft() < ((flags & 1) != 0 ? 4 : 0) + ((flags & 2) != 0 ? 4 : 0) + ((flags & 4) != 0 ? 100 : 0)) return null;
        long frames = (flags & 1) != 0 ? frame.readUnsignedInt() : 0;
        if (frames <= 0) return null;
        long durationUs = frames * header.g * 1_000_000L / header.d;
        long dataSize = (flags & 2) != 0 ? frame.readUnsignedInt() : -1;
        long[] tableOfContents = null;
        if ((flags & 4) != 0) {
            tableOfContents = new long[100];
            for (int i = 0; i < 100; i++) {
                tableOfContents[i] = frame.readUnsignedByte();
            }
        }
        if (dataSize == -1 || tableOfContents == null) {
            // Positions cannot be told from the frame: the frames are indexed as they are read.
            return new IndexSeeker(durationUs, firstFramePosition + header.c, dataSize == -1 ? -1 : firstFramePosition + dataSize);
        }
        return new XingSeeker(firstFramePosition, header.c, durationUs, dataSize, tableOfContents);
    }

    /** VBRI: version, delay, quality, data size, frame count, then a table of segment sizes (times scale). */
    private Seeker vbriSeeker(ParsableByteArray frame, int at) {
        frame.setPosition(at);
        if (frame.bytesLeft() < 22) return null;
        frame.skipBytes(6);
        long dataSize = frame.readUnsignedInt();
        long frames = frame.readUnsignedInt();
        int entryCount = frame.readUnsignedShort();
        int scale = frame.readUnsignedShort();
        int entrySize = frame.readUnsignedShort();
        frame.skipBytes(2);
        if (frames <= 0 || entryCount == 0 || frame.bytesLeft() < entryCount * entrySize) return null;
        long durationUs = frames * header.g * 1_000_000L / header.d;
        long[] timesUs = new long[entryCount];
        long[] positions = new long[entryCount];
        long position = firstFramePosition + header.c;
        for (int i = 0; i < entryCount; i++) {
            timesUs[i] = i * durationUs / entryCount;
            positions[i] = position;
            long segmentSize = 0;
            for (int b = 0; b < entrySize; b++) {
                segmentSize = segmentSize << 8 | frame.readUnsignedByte();
            }
            position += segmentSize * scale;
        }
        return new BinarySearchSeeker2(timesUs, positions, durationUs, firstFramePosition + dataSize);
    }

    /** MLLT: reference spacing in bytes and ms, then per reference the deviations from it, bit-packed. */
    private Seeker mlltSeeker(byte[] body) {
        ParsableByteArray data = new ParsableByteArray(body);
        if (data.bytesLeft() < 10) return null;
        data.skipBytes(2);
        int bytesBetweenReference = data.readUnsignedInt24();
        int millisBetweenReference = data.readUnsignedInt24();
        int bitsForBytesDeviation = data.readUnsignedByte();
        int bitsForMillisDeviation = data.readUnsignedByte();
        int bitsPerReference = bitsForBytesDeviation + bitsForMillisDeviation;
        int count = bitsPerReference == 0 ? 0 : data.bytesLeft() * 8 / bitsPerReference;
        long[] positions = new long[count + 1];
        long[] timesMs = new long[count + 1];
        positions[0] = firstFramePosition;
        int bit = data.getPosition() * 8;
        for (int i = 1; i <= count; i++) {
            positions[i] = positions[i - 1] + bytesBetweenReference + readBits(body, bit, bitsForBytesDeviation);
            bit += bitsForBytesDeviation;
            timesMs[i] = timesMs[i - 1] + millisBetweenReference + readBits(body, bit, bitsForMillisDeviation);
            bit += bitsForMillisDeviation;
        }
        // The seeker takes the byte positions first and the times in ms second; the duration is the last time.
        return new InterpolatingSeeker(positions, timesMs, C.TIME_UNSET);
    }

    private static long readBits(byte[] data, int bitOffset, int count) {
        long value = 0;
        for (int i = bitOffset; i < bitOffset + count; i++) {
            value = value << 1 | ((data[i >> 3] >> (7 - (i & 7))) & 1);
        }
        return value;
    }

    private static boolean isTag(ParsableByteArray frame, int at, String tag) {
        return frame.limit() >= at + 4 && new String(frame.getData(), at, 4, StandardCharsets.ISO_8859_1).equals(tag);
    }

    private static int readInt(byte[] data, int at) {
        return ((data[at] & 0xFF) << 24) | ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF);
    }
}
