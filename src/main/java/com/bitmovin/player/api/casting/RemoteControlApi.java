package com.bitmovin.player.api.casting;

/**
 * Cast control. Each member has a readable and a short name (f0 castStop, m castVideo, u
 * isCastAvailable, v isCasting); each has a default that calls the other, so implementations
 * override one name of each pair.
 */
public interface RemoteControlApi {
    default void castStop() {
        f0();
    }

    default void f0() {
        castStop();
    }

    default void castVideo() {
        m();
    }

    default void m() {
        castVideo();
    }

    default boolean isCastAvailable() {
        return u();
    }

    default boolean u() {
        return isCastAvailable();
    }

    default boolean isCasting() {
        return v();
    }

    default boolean v() {
        return isCasting();
    }
}
