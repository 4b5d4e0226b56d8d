package glrender;

import com.bitmovin.player.core.vr.VrRendererManager;

/**
 * The callback a VR renderer is given by the VR renderer manager (attached with c, detached with
 * a); it ties the renderer to the manager it reports to.
 */
public final class RendererCallback {
    public final VrRendererManager manager;

    public RendererCallback(VrRendererManager manager) {
        this.manager = manager;
    }
}
