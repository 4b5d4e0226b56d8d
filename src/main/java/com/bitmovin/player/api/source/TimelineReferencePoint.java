package com.bitmovin.player.api.source;

/** The point of the timeline an offset counts from. */
public enum TimelineReferencePoint {
    Start,
    End
}
