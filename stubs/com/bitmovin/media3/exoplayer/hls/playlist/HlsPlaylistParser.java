/**
 * Stand-in: the media engine's HlsPlaylistParser: reads an m3u8 text into a multivariant playlist (EXT-X-STREAM-INF)
 * or a media playlist (EXTINF segments, target duration, part info, server control, program date time, end list,
 * start offset, gaps, keys).
 */
package com.bitmovin.media3.exoplayer.hls.playlist;

import android.net.Uri;

import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {
    private static final Pattern BANDWIDTH = Pattern.compile("(?:^|,)BANDWIDTH=(\\d+)");
    private static final Pattern TIME_OFFSET = Pattern.compile("TIME-OFFSET=(-?[\\d.]+)");
    private static final Pattern HOLD_BACK = Pattern.compile("(?:^|,)HOLD-BACK=([\\d.]+)");
    private static final Pattern PART_HOLD_BACK = Pattern.compile("PART-HOLD-BACK=([\\d.]+)");
    private static final Pattern PART_TARGET = Pattern.compile("PART-TARGET=([\\d.]+)");
    private static final Pattern CAN_SKIP_UNTIL = Pattern.compile("CAN-SKIP-UNTIL=([\\d.]+)");
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]*)\"");
    private static final Pattern KEY_IV = Pattern.compile("IV=(0[xX][0-9A-Fa-f]+)");
    private static final Pattern KEY_METHOD = Pattern.compile("METHOD=([A-Z0-9-]+)");

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            // Media3 throws its UnrecognizedInputFormatException, a ParserException, here; this
            // stub throws a plain IOException.
            throw new IOException("Input does not start with the #EXTM3U header.");
        }
        String baseUri = uri == null ? "" : uri.toString();
        for (String l : lines) {
            if (l.startsWith("#EXT-X-STREAM-INF")) {
                return parseMultivariant(baseUri, lines);
            }
        }
        return parseMedia(baseUri, lines);
    }

    private static HlsMultivariantPlaylist parseMultivariant(String baseUri, List<String> lines) {
        List<String> tags = new ArrayList<>();
        List<Uri> urls = new ArrayList<>();
        List<Integer> bandwidths = new ArrayList<>();
        boolean independent = false;
        for (int i = 0; i < lines.size(); i++) {
            String l = lines.get(i);
            if (l.startsWith("#")) {
                tags.add(l);
            }
            if (l.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
                independent = true;
            }
            if (l.startsWith("#EXT-X-STREAM-INF")) {
                Matcher m = BANDWIDTH.matcher(l.substring(l.indexOf(':') + 1));
                // A missing BANDWIDTH gives 0 here, while Media3 fails the parse with a
                // ParserException; CODECS, RESOLUTION, EXT-X-MEDIA and other attributes are not
                // read at all.
                int bandwidth = m.find() ? Integer.parseInt(m.group(1)) : 0;
                for (int j = i + 1; j < lines.size(); j++) {
                    if (!lines.get(j).startsWith("#")) {
                        urls.add(resolve(baseUri, lines.get(j)));
                        bandwidths.add(bandwidth);
                        i = j;
                        break;
                    }
                }
            }
        }
        return new HlsMultivariantPlaylist(baseUri, tags, urls, bandwidths, independent);
    }

    private static HlsMediaPlaylist parseMedia(String baseUri, List<String> lines) {
        List<String> tags = new ArrayList<>();
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        int playlistType = HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN;
        long startOffsetUs = HlsMediaPlaylist.TIME_UNSET;
        long mediaSequence = 0;
        int version = 1;
        long targetDurationUs = HlsMediaPlaylist.TIME_UNSET;
        long partTargetDurationUs = HlsMediaPlaylist.TIME_UNSET;
        boolean independent = false;
        boolean hasEndTag = false;
        boolean hasProgramDateTime = false;
        boolean hasDiscontinuitySequence = false;
        long programDateTimeUs = HlsMediaPlaylist.TIME_UNSET;
        HlsMediaPlaylist.ServerControl serverControl =
                new HlsMediaPlaylist.ServerControl(HlsMediaPlaylist.TIME_UNSET, false, HlsMediaPlaylist.TIME_UNSET, HlsMediaPlaylist.TIME_UNSET, false);
        long segmentDurationUs = 0;
        String segmentTitle = "";
        boolean gap = false;
        long relativeStartUs = 0;
        int discontinuity = 0;
        String keyUri = null;
        String keyIv = null;
        long byteRangeLength = -1;
        long byteRangeOffset = 0;
        for (String l : lines) {
            if (l.startsWith("#")) {
                tags.add(l);
            }
            String value = l.indexOf(':') >= 0 ? l.substring(l.indexOf(':') + 1) : "";
            if (l.startsWith("#EXT-X-PLAYLIST-TYPE")) {
                playlistType = "VOD".equals(value) ? HlsMediaPlaylist.PLAYLIST_TYPE_VOD : "EVENT".equals(value) ? HlsMediaPlaylist.PLAYLIST_TYPE_EVENT : 0;
            } else if (l.startsWith("#EXT-X-START")) {
                Matcher m = TIME_OFFSET.matcher(value);
                if (m.find()) {
                    startOffsetUs = (long) (Double.parseDouble(m.group(1)) * 1_000_000);
                }
            } else if (l.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                mediaSequence = Long.parseLong(value.trim());
            } else if (l.startsWith("#EXT-X-VERSION")) {
                version = Integer.parseInt(value.trim());
            } else if (l.startsWith("#EXT-X-TARGETDURATION")) {
                targetDurationUs = Long.parseLong(value.trim()) * 1_000_000;
            } else if (l.startsWith("#EXT-X-PART-INF")) {
                Matcher m = PART_TARGET.matcher(value);
                if (m.find()) {
                    partTargetDurationUs = (long) (Double.parseDouble(m.group(1)) * 1_000_000);
                }
            } else if (l.startsWith("#EXT-X-SERVER-CONTROL")) {
                Matcher hb = HOLD_BACK.matcher(value);
                Matcher phb = PART_HOLD_BACK.matcher(value);
                Matcher skip = CAN_SKIP_UNTIL.matcher(value);
                serverControl = new HlsMediaPlaylist.ServerControl(
                        skip.find() ? (long) (Double.parseDouble(skip.group(1)) * 1_000_000) : HlsMediaPlaylist.TIME_UNSET,
                        value.contains("CAN-SKIP-DATERANGES=YES"),
                        hb.find() ? (long) (Double.parseDouble(hb.group(1)) * 1_000_000) : HlsMediaPlaylist.TIME_UNSET,
                        phb.find() ? (long) (Double.parseDouble(phb.group(1)) * 1_000_000) : HlsMediaPlaylist.TIME_UNSET,
                        value.contains("CAN-BLOCK-RELOAD=YES"));
            } else if (l.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
                independent = true;
            } else if (l.equals("#EXT-X-ENDLIST")) {
                hasEndTag = true;
            } else if (l.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE")) {
                // The sequence number itself is dropped: segments count discontinuities from 0 and
                // no playlist-level discontinuity sequence is kept, unlike Media3, which stores
                // it.
                hasDiscontinuitySequence = true;
            } else if (l.equals("#EXT-X-DISCONTINUITY")) {
                discontinuity++;
            } else if (l.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                hasProgramDateTime = true;
                if (programDateTimeUs == HlsMediaPlaylist.TIME_UNSET) {
                    try {
                        programDateTimeUs = java.time.OffsetDateTime.parse(value.trim()).toInstant().toEpochMilli() * 1000 - relativeStartUs;
                    } catch (RuntimeException ignored) {
                        // unparsable date: start time stays unknown
                    }
                }
            } else if (l.equals("#EXT-X-GAP")) {
                gap = true;
            } else if (l.startsWith("#EXT-X-KEY")) {
                Matcher method = KEY_METHOD.matcher(value);
                if (method.find() && "NONE".equals(method.group(1))) {
                    keyUri = null;
                    keyIv = null;
                } else {
                    Matcher uri = KEY_URI.matcher(value);
                    Matcher iv = KEY_IV.matcher(value);
                    // Every method except NONE becomes a full-segment key here; Media3 does so
                    // only for AES-128 and turns SAMPLE-AES keys into DRM data.
                    keyUri = uri.find() ? resolve(baseUri, uri.group(1)).toString() : null;
                    keyIv = iv.find() ? iv.group(1) : null;
                }
            } else if (l.startsWith("#EXT-X-BYTERANGE")) {
                String[] parts = value.trim().split("@");
                byteRangeLength = Long.parseLong(parts[0]);
                if (parts.length > 1) {
                    byteRangeOffset = Long.parseLong(parts[1]);
                }
            } else if (l.startsWith("#EXTINF")) {
                String[] parts = value.split(",", 2);
                segmentDurationUs = (long) (Double.parseDouble(parts[0].trim()) * 1_000_000);
                segmentTitle = parts.length > 1 ? parts[1] : "";
            } else if (!l.startsWith("#")) {
                String iv = keyIv != null ? keyIv : keyUri != null ? Long.toHexString(mediaSequence + segments.size()) : null;
                segments.add(new HlsMediaPlaylist.Segment(resolve(baseUri, l).toString(), segmentTitle, segmentDurationUs, relativeStartUs,
                        discontinuity, null, keyUri, iv, byteRangeLength == -1 ? 0 : byteRangeOffset, byteRangeLength, gap));
                if (byteRangeLength != -1) {
                    byteRangeOffset += byteRangeLength;
                }
                relativeStartUs += segmentDurationUs;
                segmentDurationUs = 0;
                segmentTitle = "";
                gap = false;
                byteRangeLength = -1;
            }
        }
        long startTimeUs = programDateTimeUs != HlsMediaPlaylist.TIME_UNSET ? programDateTimeUs : 0;
        return new HlsMediaPlaylist(playlistType, baseUri, tags, startOffsetUs, startTimeUs, hasDiscontinuitySequence, mediaSequence, version,
                targetDurationUs, partTargetDurationUs, independent, hasEndTag, hasProgramDateTime, segments, serverControl);
    }

    static Uri resolve(String baseUri, String reference) {
        Uri ref = Uri.parse(reference);
        if (ref.isAbsolute() || baseUri == null || baseUri.isEmpty()) {
            return ref;
        }
        return Uri.parse(java.net.URI.create(baseUri).resolve(reference).toString());
    }
}
