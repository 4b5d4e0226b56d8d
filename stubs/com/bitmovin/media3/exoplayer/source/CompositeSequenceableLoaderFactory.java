/** Stand-in: the media engine's CompositeSequenceableLoaderFactory (a = create). */
package com.bitmovin.media3.exoplayer.source;

public interface CompositeSequenceableLoaderFactory {
    SequenceableLoader a(SequenceableLoader... loaders);
}
