/*
 * Builds a MultiPeriodLoader each time media3 asks for a composite loader, sets its enabled flag
 * from the current player config, and keeps the newest loader in a public field.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.player.core.playback.PlayerSetup;

public final class MultiPeriodLoaderFactory implements CompositeSequenceableLoaderFactory {
    public final PlayerSetup configService;
    /**
     * Holds only the most recent loader and is null until a() first runs.
     */
    public MultiPeriodLoader loader;

    public MultiPeriodLoaderFactory(PlayerSetup playerSetup) {
        this.configService = playerSetup;
    }

    @Override
    public final SequenceableLoader a(SequenceableLoader... sequenceableLoaderArr) {
        MultiPeriodLoader multiPeriodLoader = new MultiPeriodLoader(sequenceableLoaderArr);
        // Read at creation; later config changes do not reach a loader that already exists.
        multiPeriodLoader.enabled = this.configService.getPlayerConfig().P.L;
        this.loader = multiPeriodLoader;
        return multiPeriodLoader;
    }
}
