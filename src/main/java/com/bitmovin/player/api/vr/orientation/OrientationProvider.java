package com.bitmovin.player.api.vr.orientation;

/** A source of device orientation for VR playback. */
public interface OrientationProvider {
}
