package com.bitmovin.player.media.subtitle.vtt;

/** WebVTT writing direction of a cue (the vertical setting); Unset is horizontal. */
public enum VttVertical {
    Unset, LeftToRight, RightToLeft
}
