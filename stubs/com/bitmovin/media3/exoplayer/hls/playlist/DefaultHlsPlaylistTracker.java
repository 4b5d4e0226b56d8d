/** Stand-in: the media engine's DefaultHlsPlaylistTracker (exoplayer.hls.playlist); only what the project calls. */
package com.bitmovin.media3.exoplayer.hls.playlist;

public class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {
}
