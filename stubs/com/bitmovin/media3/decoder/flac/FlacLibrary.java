package com.bitmovin.media3.decoder.flac;

/** Stand-in: media engine class com.bitmovin.media3.decoder.flac.FlacLibrary (plain stand-in). */
public final class FlacLibrary {}
