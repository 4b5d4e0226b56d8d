package com.bitmovin.player.core.vr;

/** Keeps the VR renderer in step with the player; dispose removes what it registered. */
public interface VrController {
    void dispose();
}
