package com.bitmovin.player.api.casting;

/** Cast control. Short names: f0 castStop, m castVideo, u isCastAvailable, v isCasting. */
public interface RemoteControlApi {
    void f0();

    void m();

    boolean u();

    boolean v();
}
