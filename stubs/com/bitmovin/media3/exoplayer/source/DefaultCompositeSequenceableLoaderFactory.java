/** Stand-in: the media engine's DefaultCompositeSequenceableLoaderFactory. */
package com.bitmovin.media3.exoplayer.source;

public final class DefaultCompositeSequenceableLoaderFactory implements CompositeSequenceableLoaderFactory {
    @Override
    public SequenceableLoader a(SequenceableLoader... loaders) {
        return new CompositeSequenceableLoader(loaders);
    }
}
