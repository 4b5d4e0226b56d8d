/*
 * Holds the formats of one track group, which must be non-empty, and takes the group's type from
 * the first format's sample MIME type, else from its container MIME type.
 */
package com.bitmovin.media3.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in: media engine class com.bitmovin.media3.common.TrackGroup (formats of one track group: J/length, K id, L/type, M formats). */
public final class TrackGroup implements Bundleable {
    public static final Bundleable.Creator<TrackGroup> CREATOR = new Bundleable.Creator<TrackGroup>() {
        @Override public TrackGroup fromBundle(Bundle bundle) {
            ArrayList<Bundle> list = bundle.getParcelableArrayList("formats");
            String id = bundle.getString("id", "");
            Format[] formats = new Format[list == null ? 0 : list.size()];
            for (int i = 0; i < formats.length; i++) {
                Bundle f = list.get(i);
                formats[i] = new Format.Builder().setId(f.getString("id")).setLabel(f.getString("label"))
                        .setLanguage(f.getString("language")).setSampleMimeType(f.getString("sampleMimeType"))
                        .setContainerMimeType(f.getString("containerMimeType")).setCodecs(f.getString("codecs"))
                        .setPeakBitrate(f.getInt("bitrate", Format.NO_VALUE)).setWidth(f.getInt("width", Format.NO_VALUE))
                        .setHeight(f.getInt("height", Format.NO_VALUE)).setRoleFlags(f.getInt("roleFlags"))
                        .setSelectionFlags(f.getInt("selectionFlags")).build();
            }
            return new TrackGroup(id, formats);
        }
    };

    public final int J;
    public final String K;
    public final int L;
    public final Format[] M;
    public final int length;
    public final String id;
    public final int type;

    public TrackGroup(Format... formats) { this("", formats); }

    public TrackGroup(String id, Format... formats) {
        if (formats.length == 0) throw new IllegalArgumentException("no formats");
        this.K = this.id = id;
        this.M = formats;
        this.J = this.length = formats.length;
        int t = MimeTypes.getTrackType(formats[0].sampleMimeType);
        if (t == C.TRACK_TYPE_UNKNOWN) t = MimeTypes.getTrackType(formats[0].containerMimeType);
        this.L = this.type = t;
    }

    public Format getFormat(int index) { return M[index]; }

    public int indexOf(Format format) {
        for (int i = 0; i < M.length; i++) if (format == M[i]) return i;
        return -1;
    }

    public TrackGroup copyWithId(String id) { return new TrackGroup(id, M); }

    /**
     * Bundles only a few format fields under named keys, and fromBundle restores bitrate as peak
     * bitrate; media3 bundles nearly all fields of each format.
     */
    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>();
        for (Format f : M) {
            Bundle fb = new Bundle();
            fb.putString("id", f.id);
            fb.putString("label", f.label);
            fb.putString("language", f.language);
            fb.putString("sampleMimeType", f.sampleMimeType);
            fb.putString("containerMimeType", f.containerMimeType);
            fb.putString("codecs", f.codecs);
            fb.putInt("bitrate", f.bitrate);
            fb.putInt("width", f.width);
            fb.putInt("height", f.height);
            fb.putInt("roleFlags", f.roleFlags);
            fb.putInt("selectionFlags", f.selectionFlags);
            list.add(fb);
        }
        b.putParcelableArrayList("formats", list);
        b.putString("id", id);
        return b;
    }

    @Override public boolean equals(Object o) {
        return o instanceof TrackGroup && id.equals(((TrackGroup) o).id) && Arrays.equals(M, ((TrackGroup) o).M);
    }

    @Override public int hashCode() { return 31 * (527 + id.hashCode()) + Arrays.hashCode(M); }
}
