/** Stand-in: the media engine's VideoRendererEventListener (exoplayer.video); only what the project calls. */
package com.bitmovin.media3.exoplayer.video;

public interface VideoRendererEventListener {
    public static class EventDispatcher {
    }
}
