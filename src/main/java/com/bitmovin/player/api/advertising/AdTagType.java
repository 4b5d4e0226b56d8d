package com.bitmovin.player.api.advertising;

/** The kind of an ad tag: a VAST response, a VMAP schedule, or not known. */
public enum AdTagType {
    Vast,
    Vmap,
    Unknown
}
