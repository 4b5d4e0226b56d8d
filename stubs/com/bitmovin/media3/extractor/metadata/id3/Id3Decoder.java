package com.bitmovin.media3.extractor.metadata.id3;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;
import com.bitmovin.media3.extractor.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.Id3Decoder (reads ID3v2.2-2.4 tags: text
 * frames become TextInformationFrame, others BinaryFrame). A FramePredicate (a) chooses the frames to keep.
 */
public final class Id3Decoder implements MetadataDecoder {
    /** Chooses frames by major version and id bytes. */
    public interface FramePredicate {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static final FramePredicate NO_FRAMES_PREDICATE = (majorVersion, id0, id1, id2, id3) -> false;

    private final FramePredicate framePredicate;

    public Id3Decoder() { this(null); }

    public Id3Decoder(FramePredicate framePredicate) { this.framePredicate = framePredicate; }

    @Override public Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        byte[] data = new byte[buffer.limit()];
        buffer.position(0);
        buffer.get(data);
        return decode(data, data.length);
    }

    /** Parses one ID3 tag; null if the bytes are not an ID3v2 tag. */
    public Metadata decode(byte[] data, int size) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') return null;
        int majorVersion = data[3] & 0xFF;
        if (majorVersion < 2 || majorVersion > 4) return null;
        int flags = data[5] & 0xFF;
        int tagSize = synchsafe(data, 6);
        int end = Math.min(size, 10 + tagSize);
        int pos = 10;
        // Unlike media3, the unsynchronisation flag is not undone, and a v2.2 tag flagged as
        // compressed is decoded instead of giving null.
        if ((flags & 0x40) != 0 && majorVersion >= 3) {
            int extended = majorVersion == 4 ? synchsafe(data, pos) : readInt(data, pos) + 4;
            pos += extended;
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Id3Frame> frames = new ArrayList<>();
        while (pos + headerLength <= end) {
            if (data[pos] == 0) break;
            int id0 = data[pos] & 0xFF, id1 = data[pos + 1] & 0xFF, id2 = data[pos + 2] & 0xFF;
            int id3 = majorVersion == 2 ? 0 : data[pos + 3] & 0xFF;
            int frameSize;
            if (majorVersion == 2) {
                frameSize = ((data[pos + 3] & 0xFF) << 16) | ((data[pos + 4] & 0xFF) << 8) | (data[pos + 5] & 0xFF);
            } else if (majorVersion == 3) {
                frameSize = readInt(data, pos + 4);
            } else {
                // v2.4 frame sizes are always read as synchsafe here; media3 falls back to plain
                // 32-bit sizes when synchsafe ones do not fit the tag.
                frameSize = synchsafe(data, pos + 4);
            }
            int bodyStart = pos + headerLength;
            if (frameSize < 0 || bodyStart + frameSize > end) break;
            String id = new String(data, pos, idLength, StandardCharsets.ISO_8859_1);
            pos = bodyStart + frameSize;
            if (framePredicate != null && !framePredicate.a(majorVersion, id0, id1, id2, id3)) continue;
            byte[] body = Arrays.copyOfRange(data, bodyStart, bodyStart + frameSize);
            // Frame flags are ignored, and non-text frames stay BinaryFrame where media3 builds
            // URL, comment, picture, chapter and other typed frames.
            frames.add(id.charAt(0) == 'T' ? decodeText(id, body) : new BinaryFrame(id, body));
        }
        return new Metadata(frames);
    }

    private static Id3Frame decodeText(String id, byte[] body) {
        if (body.length == 0) return new TextInformationFrame(id, null, "");
        Charset charset = charset(body[0]);
        int terminatorLength = (body[0] == 1 || body[0] == 2) ? 2 : 1;
        String text = new String(body, 1, body.length - 1, charset);
        if (id.equals("TXXX") || id.equals("TXX")) {
            int split = findTerminator(body, 1, terminatorLength);
            String description = new String(body, 1, split - 1, charset);
            int valueStart = Math.min(body.length, split + terminatorLength);
            String value = trimNul(new String(body, valueStart, body.length - valueStart, charset));
            return new TextInformationFrame(id, description, value);
        }
        return new TextInformationFrame(id, null, trimNul(text));
    }

    private static int findTerminator(byte[] data, int from, int terminatorLength) {
        for (int i = from; i + terminatorLength <= data.length; i += terminatorLength == 2 ? 2 : 1) {
            if (data[i] == 0 && (terminatorLength == 1 || data[i + 1] == 0)) return i;
        }
        return data.length;
    }

    private static String trimNul(String s) {
        int end = s.indexOf('\0');
        return end == -1 ? s : s.substring(0, end);
    }

    private static Charset charset(int encoding) {
        switch (encoding) {
            case 1: return StandardCharsets.UTF_16;
            case 2: return StandardCharsets.UTF_16BE;
            case 3: return StandardCharsets.UTF_8;
            default: return StandardCharsets.ISO_8859_1;
        }
    }

    private static int synchsafe(byte[] d, int p) {
        return ((d[p] & 0x7F) << 21) | ((d[p + 1] & 0x7F) << 14) | ((d[p + 2] & 0x7F) << 7) | (d[p + 3] & 0x7F);
    }

    private static int readInt(byte[] d, int p) {
        return ((d[p] & 0xFF) << 24) | ((d[p + 1] & 0xFF) << 16) | ((d[p + 2] & 0xFF) << 8) | (d[p + 3] & 0xFF);
    }
}
