package com.bitmovin.player.media.subtitle.vtt;

/** WebVTT cue text alignment (the cue's align setting). */
public enum VttAlign {
    Start, Center, End
}
