package com.bitmovin.media3.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.DrmInitData (DRM scheme data of a stream): schemeDatas, J =
 * schemeDatas, L = schemeType, M = schemeDataCount; SchemeData{uuid, licenseServerUrl, mimeType, data; matches / b(uuid)}.
 */
public final class DrmInitData {
    /** Scheme data for one DRM system. */
    public static final class SchemeData {
        public final UUID uuid;
        public final String licenseServerUrl;
        public final String mimeType;
        public final byte[] data;

        public SchemeData(UUID uuid, String mimeType, byte[] data) { this(uuid, null, mimeType, data); }

        /**
         * There is no null check in this stub, while Media3 requires a non-null uuid and mimeType.
         */
        public SchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
            this.uuid = uuid;
            this.licenseServerUrl = licenseServerUrl;
            this.mimeType = mimeType;
            this.data = data;
        }

        /** matches: this data is for the given scheme (or for all schemes). */
        public boolean b(UUID schemeUuid) {
            return C.UUID_NIL.equals(uuid) || schemeUuid.equals(uuid);
        }

        public boolean matches(UUID schemeUuid) { return b(schemeUuid); }

        public boolean hasData() { return data != null; }

        @Override public boolean equals(Object o) {
            if (!(o instanceof SchemeData)) return false;
            SchemeData s = (SchemeData) o;
            return Objects.equals(uuid, s.uuid) && Objects.equals(licenseServerUrl, s.licenseServerUrl)
                    && Objects.equals(mimeType, s.mimeType) && Arrays.equals(data, s.data);
        }

        @Override public int hashCode() { return Objects.hash(uuid, licenseServerUrl, mimeType) * 31 + Arrays.hashCode(data); }
    }

    public final SchemeData[] schemeDatas;
    public final String schemeType;
    public final int schemeDataCount;
    public final SchemeData[] J;
    public final String L;
    public final int M;

    public DrmInitData(SchemeData... schemeDatas) { this(null, schemeDatas); }

    public DrmInitData(List<SchemeData> schemeDatas) { this(null, schemeDatas.toArray(new SchemeData[0])); }

    /**
     * The array is kept exactly as passed, neither copied nor sorted, while Media3 copies and
     * sorts it.
     */
    public DrmInitData(String schemeType, SchemeData... schemeDatas) {
        this.schemeType = schemeType;
        this.L = schemeType;
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        this.J = schemeDatas;
        this.M = schemeDatas.length;
    }

    public SchemeData get(int index) { return schemeDatas[index]; }

    public DrmInitData copyWithSchemeType(String schemeType) { return new DrmInitData(schemeType, schemeDatas); }

    public List<SchemeData> forScheme(UUID uuid) {
        List<SchemeData> out = new ArrayList<>();
        for (SchemeData s : schemeDatas) if (s.b(uuid)) out.add(s);
        return out;
    }

    @Override public boolean equals(Object o) {
        return o instanceof DrmInitData && Objects.equals(schemeType, ((DrmInitData) o).schemeType)
                && Arrays.equals(schemeDatas, ((DrmInitData) o).schemeDatas);
    }

    @Override public int hashCode() { return Objects.hashCode(schemeType) * 31 + Arrays.hashCode(schemeDatas); }
}
