/** Stand-in: the media engine's RequirementsWatcher (exoplayer.scheduler); only what the project calls. */
package com.bitmovin.media3.exoplayer.scheduler;

public class RequirementsWatcher {
    public interface Listener {
    }
}
