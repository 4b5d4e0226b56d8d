/*
 * Declares callbacks for a source's load, prepared and unload steps.
 */
package com.bitmovin.player.core.playback;

public interface SourceLifecycleListener {
    void onLoad();

    void onPrepared();

    void onUnload();
}
