/** Stand-in: the media engine's CompositeSequenceableLoaderFactory (exoplayer.source); only what the project calls. */
package com.bitmovin.media3.exoplayer.source;

public interface CompositeSequenceableLoaderFactory {
}
