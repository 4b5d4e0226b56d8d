/*
 * GLSurfaceView that renders through a GlRenderer and reports the renderer's SurfaceTexture to a
 * listener as an Android Surface. The constructor wires the renderer to call back into this view,
 * and getVrController exposes that same renderer as the VrRenderer.
 */
package com.bitmovin.player.core.vr;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.vr.VrRenderer;

import glrender.GlRenderer;

public class VrGlSurfaceView extends GLSurfaceView implements TextureSurfaceCallback {
    public GlRenderer renderer;
    public SurfaceListener surfaceListener;
    public SurfaceTexture surfaceTexture;

    public interface SurfaceListener {
        void onSurfaceAvailable(Surface surface);
    }

    @Override // com.bitmovin.player.core.vr.TextureSurfaceCallback
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        // A new Surface is created on each callback; when no listener is set, it is neither
        // delivered nor kept.
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceListener surfaceListener = this.surfaceListener;
        if (surfaceListener != null) {
            surfaceListener.onSurfaceAvailable(surface);
        }
    }

    public void setPlayer(Player player) {
        this.renderer.player = player;
    }

    public VrRenderer getVrController() {
        return this.renderer;
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    public VrGlSurfaceView(Context context, Player player) {
        super(context);
        // GLSurfaceView requires this call before setRenderer, so keep it above that call.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        GlRenderer glRenderer = new GlRenderer(player);
        this.renderer = glRenderer;
        glRenderer.textureSurfaceCallback = this;
        setRenderer(glRenderer);
    }
}
