package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.ConstantBitrateSeekMap (plain stand-in). */
public class ConstantBitrateSeekMap implements SeekMap {}
