package com.bitmovin.media3.extractor.text.cea;

/** Stand-in: media engine class com.bitmovin.media3.extractor.text.cea.Cea708Decoder (plain stand-in). */
public final class Cea708Decoder {}
