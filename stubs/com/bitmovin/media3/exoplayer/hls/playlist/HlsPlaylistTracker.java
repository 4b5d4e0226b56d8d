/** Stand-in: the media engine's HlsPlaylistTracker (exoplayer.hls.playlist); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls.playlist;

public interface HlsPlaylistTracker {
}
