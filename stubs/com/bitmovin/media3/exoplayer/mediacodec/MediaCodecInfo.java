/** Stand-in: the media engine's MediaCodecInfo: one decoder (g field = hardware accelerated; g(Format)/e(Format, boolean) support checks). */
package com.bitmovin.media3.exoplayer.mediacodec;

import com.bitmovin.media3.common.Format;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final String codecMimeType;
    /** hardwareAccelerated. */
    public final boolean g;
    public final boolean softwareOnly;
    public final boolean secure;
    public final boolean tunneling;

    public MediaCodecInfo(String name, String mimeType, String codecMimeType, boolean hardwareAccelerated, boolean softwareOnly,
                          boolean secure, boolean tunneling) {
        this.name = name;
        this.mimeType = mimeType;
        this.codecMimeType = codecMimeType;
        this.g = hardwareAccelerated;
        this.softwareOnly = softwareOnly;
        this.secure = secure;
        this.tunneling = tunneling;
    }

    /** isCodecSupported: the format's sample MIME type is this decoder's (or unknown). */
    public boolean g(Format format) {
        String sampleMimeType = format == null ? null : format.U;
        return sampleMimeType == null || sampleMimeType.equals(mimeType) || sampleMimeType.equals(codecMimeType);
    }

    /** isFormatFunctionallySupported(format, checkPerformance): here the same MIME check. */
    public boolean e(Format format, boolean checkPerformance) {
        return g(format);
    }

    @Override
    public String toString() {
        return name;
    }
}
