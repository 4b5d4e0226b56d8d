package com.bitmovin.player.api.metadata.scte;

import com.bitmovin.player.api.metadata.Metadata;

/** An SCTE-35 marker from a manifest: its key (the parsed time signal), value (binary data) and type. */
public final class ScteMessage implements Metadata.Entry {
    public final String timeSignalParsed;
    public final String binaryData;
    public final String timePosition;

    public ScteMessage(String timeSignalParsed, String binaryData, String timePosition) {
        this.timeSignalParsed = timeSignalParsed;
        this.binaryData = binaryData;
        this.timePosition = timePosition;
    }
}
