/** Stand-in: the media engine's Scheduler (exoplayer.scheduler); only what the project calls. */
package com.bitmovin.media3.exoplayer.scheduler;

public interface Scheduler {
}
