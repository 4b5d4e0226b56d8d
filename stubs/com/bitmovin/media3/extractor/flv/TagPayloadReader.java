package com.bitmovin.media3.extractor.flv;

/** Stand-in: media engine class com.bitmovin.media3.extractor.flv.TagPayloadReader (plain stand-in). */
public abstract class TagPayloadReader {}
