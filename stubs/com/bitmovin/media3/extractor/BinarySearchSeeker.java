package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.BinarySearchSeeker (plain stand-in). */
public abstract class BinarySearchSeeker {}
