package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.SeekMap (plain stand-in). */
public interface SeekMap { final class SeekPoints {} class Unseekable implements SeekMap {} }
