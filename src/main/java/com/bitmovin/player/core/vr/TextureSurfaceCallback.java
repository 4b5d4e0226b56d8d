package com.bitmovin.player.core.vr;

import android.graphics.SurfaceTexture;

/** Told when the VR renderer's video texture is ready to receive frames. */
public interface TextureSurfaceCallback {
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);
}
