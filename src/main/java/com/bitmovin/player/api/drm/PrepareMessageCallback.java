package com.bitmovin.player.api.drm;

/** May change a DRM key request before it is sent. */
public interface PrepareMessageCallback {
}
