package com.bitmovin.player.media.subtitle.vtt;

/** WebVTT alignment of the cue box against its line (the line setting's alignment). */
public enum VttLineAlign {
    Start, Center, End
}
