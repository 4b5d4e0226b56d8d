package com.bitmovin.media3.extractor.text.webvtt;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.webvtt.WebvttCueParser (plain stand-in). */
public final class WebvttCueParser {}
