/** Stand-in: the media engine's SsManifestParser: reads SmoothStreamingMedia (duration, timescale, stream indexes, quality levels). */
package com.bitmovin.media3.exoplayer.smoothstreaming.manifest;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class SsManifestParser implements ParsingLoadable.Parser<SsManifest> {
    @Override
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = org.xmlpull.v1.XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(inputStream, null);
            int event = xpp.next();
            if (event != XmlPullParser.START_TAG || !"SmoothStreamingMedia".equals(xpp.getName())) {
                throw new IOException("Not a SmoothStreamingMedia manifest");
            }
            // A missing or unparsable MajorVersion, MinorVersion or Duration falls back to a
            // default here; the media engine's parser fails with a ParserException.
            int major = (int) parseLong(xpp.getAttributeValue(null, "MajorVersion"), 2);
            int minor = (int) parseLong(xpp.getAttributeValue(null, "MinorVersion"), 0);
            long timescale = parseLong(xpp.getAttributeValue(null, "TimeScale"), 10_000_000L);
            long duration = parseLong(xpp.getAttributeValue(null, "Duration"), 0);
            boolean isLive = "TRUE".equalsIgnoreCase(xpp.getAttributeValue(null, "IsLive"));
            List<SsManifest.StreamElement> elements = new ArrayList<>();
            int type = -1;
            String name = null;
            List<Format> formats = null;
            while ((event = xpp.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "StreamIndex".equals(xpp.getName())) {
                    String t = xpp.getAttributeValue(null, "Type");
                    // An unknown Type gives -1 here; the media engine's parser throws a
                    // ParserException.
                    type = "video".equalsIgnoreCase(t) ? 2 : "audio".equalsIgnoreCase(t) ? 1 : "text".equalsIgnoreCase(t) ? 3 : -1;
                    name = xpp.getAttributeValue(null, "Name");
                    formats = new ArrayList<>();
                } else if (event == XmlPullParser.START_TAG && "QualityLevel".equals(xpp.getName()) && formats != null) {
                    String fourCc = xpp.getAttributeValue(null, "FourCC");
                    formats.add(new Format.Builder()
                            .setId(xpp.getAttributeValue(null, "Index"))
                            .setContainerMimeType(type == 2 ? "video/mp4" : type == 1 ? "audio/mp4" : "application/mp4")
                            .setSampleMimeType(sampleMimeTypeOf(fourCc))
                            .setAverageBitrate((int) parseLong(xpp.getAttributeValue(null, "Bitrate"), -1))
                            .setPeakBitrate((int) parseLong(xpp.getAttributeValue(null, "Bitrate"), -1))
                            .setWidth((int) parseLong(xpp.getAttributeValue(null, "MaxWidth"), -1))
                            .setHeight((int) parseLong(xpp.getAttributeValue(null, "MaxHeight"), -1))
                            .build());
                } else if (event == XmlPullParser.END_TAG && "StreamIndex".equals(xpp.getName()) && formats != null) {
                    elements.add(new SsManifest.StreamElement(type, name, formats.toArray(new Format[0])));
                    formats = null;
                }
            }
            long durationUs = duration == 0 ? -9223372036854775807L : duration * 1_000_000L / timescale;
            return new SsManifest(major, minor, durationUs, isLive, elements.toArray(new SsManifest.StreamElement[0]));
        } catch (XmlPullParserException e) {
            // Wrapped as a plain IOException here; the media engine's parser throws a
            // ParserException for a malformed manifest.
            throw new IOException(e);
        }
    }

    private static String sampleMimeTypeOf(String fourCc) {
        if (fourCc == null) {
            return null;
        }
        // DTS and Opus FourCCs give null in this stub; the media engine's parser maps them to
        // audio MIME types.
        switch (fourCc.toUpperCase(java.util.Locale.ROOT)) {
            case "H264": case "X264": case "AVC1": case "DAVC":
                return "video/avc";
            case "AAC": case "AACL": case "AACH": case "AACP":
                return "audio/mp4a-latm";
            case "TTML": case "DFXP":
                return "application/ttml+xml";
            case "AC-3": case "DAC3":
                return "audio/ac3";
            case "EC-3": case "DEC3":
                return "audio/eac3";
            default:
                return null;
        }
    }

    private static long parseLong(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
