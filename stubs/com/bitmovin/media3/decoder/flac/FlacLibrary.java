package com.bitmovin.media3.decoder.flac;

/** Stand-in: media engine class com.bitmovin.media3.decoder.flac.FlacLibrary (the native FLAC decoder library; not bundled, so never available). */
public final class FlacLibrary {
    private FlacLibrary() {}

    public static boolean isAvailable() { return false; }
}
