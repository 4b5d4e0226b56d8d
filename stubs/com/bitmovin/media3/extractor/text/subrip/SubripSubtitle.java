package com.bitmovin.media3.extractor.text.subrip;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.subrip.SubripSubtitle (plain stand-in). */
public final class SubripSubtitle implements com.bitmovin.media3.extractor.text.Subtitle {}
