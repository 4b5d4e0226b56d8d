/*
 * Empty class with no members; it holds no DRM setup of its own.
 */
package com.bitmovin.player.core.drm;

public final class DrmModule {
}
