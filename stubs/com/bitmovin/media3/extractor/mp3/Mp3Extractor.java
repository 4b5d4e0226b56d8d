package com.bitmovin.media3.extractor.mp3;

/** Stand-in: media engine class com.bitmovin.media3.extractor.mp3.Mp3Extractor (plain stand-in). */
public final class Mp3Extractor implements com.bitmovin.media3.extractor.Extractor {}
