package com.bitmovin.media3.extractor.text.cea;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleInputBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.subtitle.BaseSubtitleDecoder;
import app.subtitle.CaptionPriorityComparator;
import app.subtitle.CueListSubtitle;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.cea.Cea708Decoder, on the app's base decoder: reads
 * the CEA-708 caption data of a sample (cc_data triplets) into DTVCC packets and the blocks of service 1 into eight
 * windows (defined with their priority and visibility; text, carriage return, clear, show, hide, toggle, delete and
 * reset). Each shown window's text is a cue; the cues, ordered by CaptionPriorityComparator, make a CueListSubtitle
 * whenever they change. Pen, colour and position commands are skipped. a_2 is a cue with its window's priority.
 */
public final class Cea708Decoder extends BaseSubtitleDecoder {
    /** A cue with its priority. */
    public static final class a_2 {
        public final Cue a;
        public final int b;

        public a_2(Cue cue, int priority) {
            this.a = cue;
            this.b = priority;
        }
    }

    /** Parameter bytes of the C1 commands 0x80 to 0x9F. */
    private static final int[] C1_PARAMETERS = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0,
            2, 3, 2, 0, 0, 0, 0, 4, 6, 6, 6, 6, 6, 6, 6, 6};

    /** Each window's text; null while the window is not defined. */
    private final StringBuilder[] windows = new StringBuilder[8];
    private final int[] priorities = new int[8];
    private final boolean[] visible = new boolean[8];
    private int currentWindow;
    private byte[] packet;
    private int packetLength;
    private List<Cue> cues = Collections.emptyList();
    private List<Cue> subtitleCues = Collections.emptyList();

    @Override
    public void decode(SubtitleInputBuffer inputBuffer) {
        ByteBuffer data = inputBuffer.data;
        byte[] bytes = new byte[data.limit()];
        data.position(0);
        data.get(bytes);
        for (int i = 0; i + 2 < bytes.length; i += 3) {
            int type = bytes[i] & 0x07;
            // Valid DTVCC packet data (type 2) or packet start (type 3); CEA-608 pairs are not read.
            if (type < 6) {
                continue;
            }
            if (type == 7) {
                int sizeCode = bytes[i + 1] & 0x3F;
                packet = new byte[sizeCode == 0 ? 128 : sizeCode * 2];
                packetLength = 0;
            }
            if (packet == null) {
                continue;
            }
            for (int k = 1; k <= 2 && packetLength < packet.length; k++) {
                packet[packetLength++] = bytes[i + k];
            }
            if (packetLength == packet.length) {
                readPacket(packet);
                packet = null;
            }
        }
        List<a_2> shown = new ArrayList<>();
        for (int w = 0; w < 8; w++) {
            if (windows[w] != null && visible[w] && windows[w].length() > 0) {
                shown.add(new a_2(new Cue.Builder().setText(windows[w].toString()).a(), priorities[w]));
            }
        }
        Collections.sort(shown, CaptionPriorityComparator.INSTANCE);
        cues = new ArrayList<>();
        for (a_2 cue : shown) {
            cues.add(cue.a);
        }
    }

    /** The service blocks after the packet header: size in the low five bits, service number in the high three. */
    private void readPacket(byte[] bytes) {
        int i = 1;
        while (i < bytes.length) {
            int service = (bytes[i] & 0xFF) >> 5;
            int size = bytes[i++] & 0x1F;
            if (service == 7 && i < bytes.length) {
                service = bytes[i++] & 0x3F;
            }
            if (service == 0) {
                return;
            }
            if (service == 1) {
                readServiceBlock(bytes, i, Math.min(i + size, bytes.length));
            }
            i += size;
        }
    }

    private void readServiceBlock(byte[] bytes, int from, int to) {
        int i = from;
        while (i < to) {
            int code = bytes[i++] & 0xFF;
            if (code == 0x10) {
                // EXT1: an extended code and its parameters.
                int ext = i < to ? bytes[i++] & 0xFF : 0;
                i += ext < 0x08 ? 0 : ext < 0x10 ? 1 : ext < 0x18 ? 2 : ext < 0x20 ? 3 : ext < 0x80 ? 0 : ext < 0x88 ? 4 : ext < 0x90 ? 5 : 0;
            } else if (code < 0x20) {
                if (code == 0x0D) {
                    text('\n');
                }
                i += code >= 0x18 ? 2 : code >= 0x11 ? 1 : 0;
            } else if (code < 0x80) {
                text(code == 0x7F ? '\u266A' : (char) code);
            } else if (code < 0xA0) {
                command(code, bytes, i, to);
                i += C1_PARAMETERS[code - 0x80];
            } else {
                text((char) code);
            }
        }
    }

    private void command(int code, byte[] bytes, int i, int to) {
        int parameter = i < to ? bytes[i] & 0xFF : 0;
        if (code <= 0x87) {
            currentWindow = code - 0x80;
        } else if (code == 0x8F) {
            for (int w = 0; w < 8; w++) {
                windows[w] = null;
            }
        } else if (code >= 0x98) {
            currentWindow = code - 0x98;
            if (windows[currentWindow] == null) {
                windows[currentWindow] = new StringBuilder();
            }
            visible[currentWindow] = (parameter & 0x20) != 0;
            priorities[currentWindow] = parameter & 0x07;
        } else if (code <= 0x8C) {
            // CLW, DSW, HDW, TGW, DLW on the windows of the bitmap.
            for (int w = 0; w < 8; w++) {
                if ((parameter & (1 << w)) == 0 || windows[w] == null) {
                    continue;
                }
                if (code == 0x88) {
                    windows[w].setLength(0);
                } else if (code == 0x8C) {
                    windows[w] = null;
                } else {
                    visible[w] = code == 0x89 || (code == 0x8B && !visible[w]);
                }
            }
        }
    }

    private void text(char c) {
        if (windows[currentWindow] != null) {
            windows[currentWindow].append(c);
        }
    }

    @Override
    public boolean isSubtitleReady() {
        return !cues.equals(subtitleCues);
    }

    @Override
    public Subtitle createSubtitle() {
        subtitleCues = cues;
        return new CueListSubtitle(cues);
    }
}
