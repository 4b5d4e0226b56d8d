package com.bitmovin.media3.extractor.metadata.emsg;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.emsg.EventMessage (plain stand-in). */
public final class EventMessage implements com.bitmovin.media3.common.Metadata.Entry {}
