package com.bitmovin.media3.extractor;

/** Stand-in: media engine class com.bitmovin.media3.extractor.DefaultExtractorsFactory (plain stand-in). */
public final class DefaultExtractorsFactory implements ExtractorsFactory { public static final class ExtensionLoader { public interface ConstructorSupplier {} } }
