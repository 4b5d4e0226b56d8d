/**
 * Stand-in: the media engine's DashManifestParser: reads an MPD (type, durations, periods, adaptation sets,
 * representations with bandwidth / codecs / size, essential and supplemental properties, base URLs, and
 * ContentProtection: the scheme (mp4protection value, default_KID as a common PSSH box, Widevine / PlayReady /
 * ClearKey ids), a cenc:pssh box and a licence URL become the DRM init data of the representations' formats).
 */
package com.bitmovin.media3.exoplayer.dash.manifest;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DashManifestParser implements ParsingLoadable.Parser<DashManifest> {
    private static final Pattern DURATION = Pattern.compile("^(-)?P(?:([\\d.]+)Y)?(?:([\\d.]+)M)?(?:([\\d.]+)D)?(?:T(?:([\\d.]+)H)?(?:([\\d.]+)M)?(?:([\\d.]+)S)?)?$");

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = org.xmlpull.v1.XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(inputStream, null);
            int event = xpp.next();
            if (event != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
                // Throws a plain IOException; the library throws ParserException, an IOException
                // subclass, both here and when wrapping the XML errors below.
                throw new IOException("inputStream does not contain a valid media presentation description");
            }
            boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
            long durationMs = parseDurationMs(xpp.getAttributeValue(null, "mediaPresentationDuration"));
            long minBufferTimeMs = parseDurationMs(xpp.getAttributeValue(null, "minBufferTime"));
            long timeShiftMs = parseDurationMs(xpp.getAttributeValue(null, "timeShiftBufferDepth"));
            String ast = xpp.getAttributeValue(null, "availabilityStartTime");
            long availabilityStartTimeMs = DashManifest.TIME_UNSET;
            if (ast != null) {
                try {
                    // An unparsable time is left unknown; the library's xs:dateTime parsing throws
                    // a ParserException instead.
                    availabilityStartTimeMs = java.time.Instant.parse(ast).toEpochMilli();
                } catch (RuntimeException ignored) {
                    // unparsable: unknown
                }
            }
            String baseUrl = uri == null ? "" : uri.toString();
            List<Period> periods = new ArrayList<>();
            long nextPeriodStartMs = 0;
            while ((event = xpp.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "BaseURL".equals(xpp.getName())) {
                    baseUrl = resolve(baseUrl, xpp.nextText().trim());
                } else if (event == XmlPullParser.START_TAG && "Period".equals(xpp.getName())) {
                    Period period = parsePeriod(xpp, baseUrl, nextPeriodStartMs, periods.size());
                    long periodDurationMs = parseDurationMs(xpp.getAttributeValue(null, "duration"));
                    periods.add(period);
                    nextPeriodStartMs = periodDurationMs != DashManifest.TIME_UNSET ? period.startMs + periodDurationMs : DashManifest.TIME_UNSET;
                }
            }
            return new DashManifest(availabilityStartTimeMs, durationMs, minBufferTimeMs, dynamic, timeShiftMs, periods);
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    private Period parsePeriod(XmlPullParser xpp, String baseUrl, long defaultStartMs, int index) throws IOException, XmlPullParserException {
        String id = xpp.getAttributeValue(null, "id");
        long startMs = parseDurationMs(xpp.getAttributeValue(null, "start"));
        if (startMs == DashManifest.TIME_UNSET) {
            // An unknown start becomes 0, which also covers a dynamic manifest's first period; the
            // library starts a dynamic manifest at an unknown time and skips such a period as
            // early access, and it rejects a static period whose start can't be found with a
            // ParserException.
            startMs = defaultStartMs == DashManifest.TIME_UNSET ? 0 : defaultStartMs;
        }
        List<AdaptationSet> sets = new ArrayList<>();
        List<EventStream> eventStreams = new ArrayList<>();
        int depth = xpp.getDepth();
        int event;
        while (!((event = xpp.next()) == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("BaseURL".equals(xpp.getName())) {
                baseUrl = resolve(baseUrl, xpp.nextText().trim());
            } else if ("AdaptationSet".equals(xpp.getName())) {
                sets.add(parseAdaptationSet(xpp, baseUrl, sets.size()));
            } else if ("EventStream".equals(xpp.getName())) {
                eventStreams.add(parseEventStream(xpp));
            }
        }
        return new Period(id != null ? id : String.valueOf(index), startMs, sets, eventStreams);
    }

    private EventStream parseEventStream(XmlPullParser xpp) throws IOException, XmlPullParserException {
        String scheme = xpp.getAttributeValue(null, "schemeIdUri");
        String value = xpp.getAttributeValue(null, "value");
        long timescale = parseLongOr(xpp.getAttributeValue(null, "timescale"), 1);
        List<Long> times = new ArrayList<>();
        List<com.bitmovin.media3.extractor.metadata.emsg.EventMessage> events = new ArrayList<>();
        int depth = xpp.getDepth();
        int event;
        while (!((event = xpp.next()) == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && "Event".equals(xpp.getName())) {
                long presentationTime = parseLongOr(xpp.getAttributeValue(null, "presentationTime"), 0);
                long duration = parseLongOr(xpp.getAttributeValue(null, "duration"), -1);
                long id = parseLongOr(xpp.getAttributeValue(null, "id"), 0);
                String messageData = xpp.getAttributeValue(null, "messageData");
                // Reads text content only, so an Event with child elements makes nextText throw;
                // the library serializes nested XML into the message data.
                String text = xpp.nextText();
                byte[] data = (messageData != null ? messageData : text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                // Plain multiplication can overflow for large times or timescales; the library
                // scales with Util.scaleLargeTimestamp. Example: presentationTime 90000 at
                // timescale 90000 gives 1000000 us.
                times.add(presentationTime * 1_000_000L / timescale);
                long durationMs = duration == -1 ? DashManifest.TIME_UNSET : duration * 1000 / timescale;
                events.add(new com.bitmovin.media3.extractor.metadata.emsg.EventMessage(scheme, value, durationMs, id, data));
            }
        }
        long[] timesUs = new long[times.size()];
        for (int i = 0; i < timesUs.length; i++) {
            timesUs[i] = times.get(i);
        }
        return new EventStream(scheme, value, timescale, timesUs,
                events.toArray(new com.bitmovin.media3.extractor.metadata.emsg.EventMessage[0]));
    }

    /** SegmentTemplate attributes: media, initialization, startNumber, duration, timescale. */
    private static String[] parseSegmentTemplate(XmlPullParser xpp, String[] parent) {
        // Only these five attributes are taken, with no SegmentTimeline, and Period-level
        // templates are never read; the library also handles SegmentTimeline, SegmentBase and
        // SegmentList at every level.
        String[] t = parent == null ? new String[5] : parent.clone();
        String[] names = {"media", "initialization", "startNumber", "duration", "timescale"};
        for (int i = 0; i < names.length; i++) {
            String v = xpp.getAttributeValue(null, names[i]);
            if (v != null) {
                t[i] = v;
            }
        }
        return t;
    }

    private AdaptationSet parseAdaptationSet(XmlPullParser xpp, String baseUrl, int index) throws IOException, XmlPullParserException {
        String idAttr = xpp.getAttributeValue(null, "id");
        String mimeType = xpp.getAttributeValue(null, "mimeType");
        String contentType = xpp.getAttributeValue(null, "contentType");
        String lang = xpp.getAttributeValue(null, "lang");
        List<Descriptor> essential = new ArrayList<>();
        List<Descriptor> supplemental = new ArrayList<>();
        List<Object[]> reps = new ArrayList<>();
        List<DrmInitData.SchemeData> drmSchemeDatas = new ArrayList<>();
        String[] drmSchemeType = new String[1];
        String[] template = null;
        int depth = xpp.getDepth();
        int event;
        while (!((event = xpp.next()) == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xpp.getName();
            if ("BaseURL".equals(name)) {
                baseUrl = resolve(baseUrl, xpp.nextText().trim());
            } else if ("EssentialProperty".equals(name)) {
                essential.add(descriptor(xpp));
            } else if ("SupplementalProperty".equals(name)) {
                supplemental.add(descriptor(xpp));
            } else if ("SegmentTemplate".equals(name)) {
                template = parseSegmentTemplate(xpp, template);
            } else if ("ContentProtection".equals(name)) {
                DrmInitData.SchemeData schemeData = parseContentProtection(xpp, drmSchemeType);
                if (schemeData != null) {
                    drmSchemeDatas.add(schemeData);
                }
            } else if ("Representation".equals(name)) {
                reps.add(parseRepresentation(xpp, baseUrl, mimeType, lang, template));
            }
        }
        List<Representation> representations = new ArrayList<>();
        int type = -1;
        for (Object[] r : reps) {
            Format format = (Format) r[0];
            @SuppressWarnings("unchecked") List<DrmInitData.SchemeData> repDrm = (List<DrmInitData.SchemeData>) r[6];
            List<DrmInitData.SchemeData> allDrm = new ArrayList<>(drmSchemeDatas);
            allDrm.addAll(repDrm);
            if (!allDrm.isEmpty()) {
                format = format.buildUpon().setDrmInitData(new DrmInitData(drmSchemeType[0], completeSchemeDatas(allDrm).toArray(new DrmInitData.SchemeData[0]))).build();
            }
            @SuppressWarnings("unchecked") List<Descriptor> repEssential = (List<Descriptor>) r[2];
            List<Descriptor> allEssential = new ArrayList<>(essential);
            allEssential.addAll(repEssential);
            String[] t = (String[]) r[3];
            // Each BaseURL met replaces the previous one, so a representation keeps a single URL;
            // the library keeps every BaseURL with its service location, priority and weight for
            // failover.
            List<String> baseUrls = java.util.Collections.singletonList((String) r[1]);
            if (t != null && t[0] != null && t[3] != null) {
                long timescale = parseLongOr(t[4], 1);
                long durationUs = parseLongOr(t[3], 0) * 1_000_000L / Math.max(1, timescale);
                representations.add(new Representation.MultiSegmentRepresentation(0, format, baseUrls, allEssential, supplemental, t[1], t[0],
                        (String) r[4], (int) r[5], parseLongOr(t[2], 1), durationUs));
            } else {
                representations.add(new Representation(0, format, baseUrls, allEssential, supplemental, t == null ? null : t[1]));
            }
            if (type == -1) {
                type = typeOf(format.U, contentType);
            }
        }
        if (type == -1) {
            type = typeOf(mimeType, contentType);
        }
        // A missing or unparsable id falls back to the set's position in the period; the library
        // uses AdaptationSet.ID_UNSET (-1) when the id is missing.
        long id = idAttr != null ? parseLongOr(idAttr, index) : index;
        return new AdaptationSet(id, type, representations);
    }

    private Object[] parseRepresentation(XmlPullParser xpp, String baseUrl, String parentMimeType, String lang, String[] parentTemplate)
            throws IOException, XmlPullParserException {
        String[] template = parentTemplate;
        String id = xpp.getAttributeValue(null, "id");
        String mimeType = xpp.getAttributeValue(null, "mimeType");
        if (mimeType == null) {
            mimeType = parentMimeType;
        }
        String codecs = xpp.getAttributeValue(null, "codecs");
        int bandwidth = (int) parseLongOr(xpp.getAttributeValue(null, "bandwidth"), -1);
        int width = (int) parseLongOr(xpp.getAttributeValue(null, "width"), -1);
        int height = (int) parseLongOr(xpp.getAttributeValue(null, "height"), -1);
        List<Descriptor> essential = new ArrayList<>();
        List<DrmInitData.SchemeData> drmSchemeDatas = new ArrayList<>();
        int depth = xpp.getDepth();
        int event;
        while (!((event = xpp.next()) == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("ContentProtection".equals(xpp.getName())) {
                // The scheme type found here is dropped, so only the adaptation set's
                // mp4protection value reaches the DrmInitData; the library lets a representation's
                // own scheme type take precedence.
                DrmInitData.SchemeData schemeData = parseContentProtection(xpp, new String[1]);
                if (schemeData != null) {
                    drmSchemeDatas.add(schemeData);
                }
            } else if ("BaseURL".equals(xpp.getName())) {
                baseUrl = resolve(baseUrl, xpp.nextText().trim());
            } else if ("EssentialProperty".equals(xpp.getName())) {
                essential.add(descriptor(xpp));
            } else if ("SegmentTemplate".equals(xpp.getName())) {
                template = parseSegmentTemplate(xpp, template);
            }
        }
        String sampleMimeType = sampleMimeTypeOf(mimeType, codecs);
        Format format = new Format.Builder()
                .setId(id)
                .setContainerMimeType(mimeType)
                .setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setPeakBitrate(bandwidth)
                .setAverageBitrate(bandwidth)
                .setWidth(width)
                .setHeight(height)
                .setLanguage(lang)
                .build();
        return new Object[]{format, baseUrl, essential, template, id, bandwidth, drmSchemeDatas};
    }

    /**
     * One ContentProtection element: its scheme data (null for an unknown scheme), the scheme type of an
     * mp4protection element going to schemeType[0].
     */
    private static DrmInitData.SchemeData parseContentProtection(XmlPullParser xpp, String[] schemeType)
            throws IOException, XmlPullParserException {
        String schemeIdUri = xpp.getAttributeValue(null, "schemeIdUri");
        java.util.UUID uuid = null;
        byte[] data = null;
        String licenseServerUrl = null;
        switch (schemeIdUri == null ? "" : schemeIdUri.toLowerCase(java.util.Locale.ROOT)) {
            case "urn:mpeg:dash:mp4protection:2011":
                schemeType[0] = xpp.getAttributeValue(null, "value");
                String defaultKid = attributeIgnorePrefix(xpp, "default_KID");
                if (defaultKid != null && !defaultKid.isEmpty() && !"00000000-0000-0000-0000-000000000000".equals(defaultKid)) {
                    String[] kids = defaultKid.trim().split("\\s+");
                    java.util.UUID[] keyIds = new java.util.UUID[kids.length];
                    for (int i = 0; i < kids.length; i++) {
                        keyIds[i] = java.util.UUID.fromString(kids[i]);
                    }
                    data = buildPsshAtom(C.COMMON_PSSH_UUID, keyIds, new byte[0]);
                    uuid = C.COMMON_PSSH_UUID;
                }
                break;
            case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                uuid = C.PLAYREADY_UUID;
                break;
            case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                uuid = C.WIDEVINE_UUID;
                break;
            case "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e":
                uuid = C.CLEARKEY_UUID;
                break;
            default:
                break;
        }
        int depth = xpp.getDepth();
        int event;
        while (!((event = xpp.next()) == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = xpp.getName();
            String localName = name.substring(name.indexOf(':') + 1);
            // A PlayReady mspr:pro object is ignored here; the library wraps its decoded bytes in
            // a PlayReady PSSH box as the scheme data.
            if ("clearkey:Laurl".equals(name) || "dashif:Laurl".equals(name) || "dashif:laurl".equals(name)) {
                licenseServerUrl = xpp.nextText().trim();
            } else if ("ms:laurl".equals(name)) {
                licenseServerUrl = xpp.getAttributeValue(null, "licenseUrl");
            } else if (data == null && "pssh".equals(localName)) {
                data = java.util.Base64.getMimeDecoder().decode(xpp.nextText().trim());
                uuid = psshUuid(data);
                if (uuid == null) {
                    // malformed cenc:pssh data is skipped
                    data = null;
                }
            }
        }
        return uuid == null ? null : new DrmInitData.SchemeData(uuid, licenseServerUrl, "video/mp4", data);
    }

    /** ClearKey scheme datas without data take the common PSSH box's; a data-less one is dropped beside one with data. */
    private static List<DrmInitData.SchemeData> completeSchemeDatas(List<DrmInitData.SchemeData> schemeDatas) {
        byte[] commonData = null;
        for (DrmInitData.SchemeData schemeData : schemeDatas) {
            if (C.COMMON_PSSH_UUID.equals(schemeData.uuid) && schemeData.data != null) {
                commonData = schemeData.data;
            }
        }
        List<DrmInitData.SchemeData> out = new ArrayList<>();
        for (DrmInitData.SchemeData schemeData : schemeDatas) {
            if (C.CLEARKEY_UUID.equals(schemeData.uuid) && schemeData.data == null && commonData != null) {
                schemeData = new DrmInitData.SchemeData(schemeData.uuid, schemeData.licenseServerUrl, schemeData.mimeType, commonData);
            }
            out.add(schemeData);
        }
        for (int i = out.size() - 1; i >= 0; i--) {
            DrmInitData.SchemeData schemeData = out.get(i);
            if (schemeData.data != null) {
                continue;
            }
            for (DrmInitData.SchemeData other : out) {
                if (other.data != null && java.util.Objects.equals(other.uuid, schemeData.uuid)) {
                    out.remove(i);
                    break;
                }
            }
        }
        return out;
    }

    private static String attributeIgnorePrefix(XmlPullParser xpp, String name) {
        for (int i = 0; i < xpp.getAttributeCount(); i++) {
            String attribute = xpp.getAttributeName(i);
            if (attribute.equals(name) || attribute.endsWith(":" + name)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /** The system id of a PSSH box, null when the bytes are no PSSH box. */
    private static java.util.UUID psshUuid(byte[] data) {
        // Checks only size, type and version; the library's PSSH parsing also checks that the key
        // id count and data length fill the box exactly.
        if (data.length < 32) {
            return null;
        }
        java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(data);
        if (box.getInt(0) != data.length || box.getInt(4) != 0x70737368 || (box.get(8) & 0xFF) > 1) {
            return null;
        }
        return new java.util.UUID(box.getLong(12), box.getLong(20));
    }

    /** A PSSH box (version 1 when it names key ids). */
    private static byte[] buildPsshAtom(java.util.UUID systemId, java.util.UUID[] keyIds, byte[] data) {
        int size = 32 + (keyIds != null ? 4 + 16 * keyIds.length : 0) + data.length;
        java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(size);
        box.putInt(size).putInt(0x70737368).putInt(keyIds != null ? 0x01000000 : 0);
        box.putLong(systemId.getMostSignificantBits()).putLong(systemId.getLeastSignificantBits());
        if (keyIds != null) {
            box.putInt(keyIds.length);
            for (java.util.UUID keyId : keyIds) {
                box.putLong(keyId.getMostSignificantBits()).putLong(keyId.getLeastSignificantBits());
            }
        }
        box.putInt(data.length).put(data);
        return box.array();
    }

    private static Descriptor descriptor(XmlPullParser xpp) {
        return new Descriptor(xpp.getAttributeValue(null, "schemeIdUri"), xpp.getAttributeValue(null, "value"), xpp.getAttributeValue(null, "id"));
    }

    private static String sampleMimeTypeOf(String containerMimeType, String codecs) {
        if (codecs != null) {
            // Maps only the first listed codec and these prefixes; the library picks the codec
            // that matches the container's type and knows more codecs, such as Opus, FLAC, DTS and
            // AC-4.
            String c = codecs.split(",")[0].trim();
            if (c.startsWith("avc")) {
                return "video/avc";
            }
            if (c.startsWith("hev") || c.startsWith("hvc")) {
                return "video/hevc";
            }
            if (c.startsWith("vp09") || c.equals("vp9")) {
                return "video/x-vnd.on2.vp9";
            }
            if (c.startsWith("av01")) {
                return "video/av01";
            }
            if (c.startsWith("mp4a")) {
                return "audio/mp4a-latm";
            }
            if (c.startsWith("ac-3")) {
                return "audio/ac3";
            }
            if (c.startsWith("ec-3")) {
                return "audio/eac3";
            }
            if (c.equals("wvtt")) {
                return "text/vtt";
            }
            if (c.startsWith("stpp")) {
                return "application/ttml+xml";
            }
        }
        if ("text/vtt".equals(containerMimeType) || "application/ttml+xml".equals(containerMimeType)) {
            return containerMimeType;
        }
        if (containerMimeType != null && containerMimeType.startsWith("image/")) {
            return containerMimeType;
        }
        return containerMimeType;
    }

    private static int typeOf(String mimeType, String contentType) {
        String t = contentType != null ? contentType : mimeType;
        if (t == null) {
            return -1;
        }
        if (t.startsWith("video")) {
            return 2;
        }
        if (t.startsWith("audio")) {
            return 1;
        }
        if (t.startsWith("text") || t.equals("application/ttml+xml") || t.equals("application/mp4")) {
            return 3;
        }
        if (t.startsWith("image")) {
            return 4;
        }
        return -1;
    }

    private static long parseLongOr(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An xs:duration in ms, TIME_UNSET when absent. */
    public static long parseDurationMs(String value) {
        if (value == null) {
            return DashManifest.TIME_UNSET;
        }
        Matcher m = DURATION.matcher(value.trim());
        if (!m.matches()) {
            return DashManifest.TIME_UNSET;
        }
        double seconds = 0;
        double[] factors = {31556908, 2629739, 86400, 3600, 60, 1};
        for (int i = 0; i < 6; i++) {
            String g = m.group(i + 2);
            if (g != null) {
                seconds += Double.parseDouble(g) * factors[i];
            }
        }
        long ms = (long) (seconds * 1000);
        return m.group(1) != null ? -ms : ms;
    }

    static String resolve(String base, String reference) {
        if (base == null || base.isEmpty() || Uri.parse(reference).isAbsolute()) {
            return reference;
        }
        return java.net.URI.create(base).resolve(reference).toString();
    }
}
