package com.bitmovin.media3.extractor.text.webvtt;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import subtitle.CueListSubtitle;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.webvtt.Mp4WebvttDecoder (a WebVTT sample of an MP4
 * track: each cue box "vttc" gives a cue from the text of its payload box "payl"; the sample's cues make a
 * CueListSubtitle). Cue settings ("sttg") are not read.
 */
public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {
    private static final int TYPE_VTTC = 0x76747463;
    private static final int TYPE_PAYL = 0x7061796C;

    public Mp4WebvttDecoder() { super("Mp4WebvttDecoder"); }

    @Override public Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        ByteBuffer boxes = ByteBuffer.wrap(data, 0, length);
        List<Cue> cues = new ArrayList<>();
        while (boxes.remaining() > 0) {
            int end = boxEnd(boxes);
            if (boxes.getInt() == TYPE_VTTC) {
                while (boxes.position() < end) {
                    int payloadEnd = boxEnd(boxes);
                    if (boxes.getInt() == TYPE_PAYL) {
                        String text = new String(data, boxes.position(), payloadEnd - boxes.position(), StandardCharsets.UTF_8);
                        cues.add(new Cue.Builder().setText(WebvttCueParser.parseCueText(text, new ArrayList<>())).a());
                    }
                    boxes.position(payloadEnd);
                }
            }
            boxes.position(end);
        }
        return new CueListSubtitle(cues);
    }

    /** Reads a box's size and returns where it ends. */
    private static int boxEnd(ByteBuffer boxes) throws SubtitleDecoderException {
        int start = boxes.position();
        int size = boxes.remaining() < 8 ? 0 : boxes.getInt();
        if (size < 8 || size > boxes.limit() - start) {
            throw new SubtitleDecoderException("Incomplete MP4 WebVTT box");
        }
        return start + size;
    }
}
