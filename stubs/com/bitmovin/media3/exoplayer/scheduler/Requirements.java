/** Stand-in: the media engine's Requirements (exoplayer.scheduler); only what the project calls. */
package com.bitmovin.media3.exoplayer.scheduler;

public class Requirements {
}
