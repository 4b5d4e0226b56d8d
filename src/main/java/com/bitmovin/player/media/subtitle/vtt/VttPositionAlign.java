package com.bitmovin.player.media.subtitle.vtt;

/** WebVTT alignment of the cue box against its position (the position setting's alignment). */
public enum VttPositionAlign {
    Auto, LineLeft, Center, LineRight
}
