package com.bitmovin.media3.extractor;

/** Stand-in: media engine interface com.bitmovin.media3.extractor.ExtractorOutput (receives tracks and the seek map of a stream). */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
