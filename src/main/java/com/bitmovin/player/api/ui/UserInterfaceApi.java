package com.bitmovin.player.api.ui;

/**
 * Fullscreen and picture-in-picture control. Short names: D enter / f0 exit fullscreen, c is
 * fullscreen, u enter / m exit picture-in-picture, v is in picture-in-picture, z is
 * picture-in-picture available.
 */
public interface UserInterfaceApi {
    void D();

    void f0();

    boolean c();

    void u();

    void m();

    boolean v();

    boolean z();
}
