/** Stand-in: the media engine's DefaultMediaSourceFactory (exoplayer.source); only what the project calls. */
package com.bitmovin.media3.exoplayer.source;

public class DefaultMediaSourceFactory {
}
