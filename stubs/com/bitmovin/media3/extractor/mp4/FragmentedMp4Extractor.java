package com.bitmovin.media3.extractor.mp4;

/** Stand-in: media engine class com.bitmovin.media3.extractor.mp4.FragmentedMp4Extractor (plain stand-in). */
public class FragmentedMp4Extractor implements com.bitmovin.media3.extractor.Extractor {}
