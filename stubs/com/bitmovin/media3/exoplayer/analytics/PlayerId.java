/** Stand-in: the media engine's PlayerId: identifies one player instance. */
package com.bitmovin.media3.exoplayer.analytics;

/**
 * Lacks the library's API 31 log session id.
 */
public final class PlayerId {
    public static final PlayerId UNSET = new PlayerId("");
    private static final java.util.concurrent.atomic.AtomicInteger NEXT = new java.util.concurrent.atomic.AtomicInteger();

    public final String name;

    public PlayerId() {
        this("player" + NEXT.incrementAndGet());
    }

    public PlayerId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
