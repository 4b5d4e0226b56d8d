package com.bitmovin.player.api.buffer;

/** Which buffer a level refers to. */
public enum BufferType {
    ForwardDuration,
    BackwardDuration
}
