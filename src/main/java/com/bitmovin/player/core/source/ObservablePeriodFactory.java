/*
 * Builds an ObservableMediaPeriod for a period uid by asking the source for a period with a fresh
 * AllocatorHolder and start position 0. The real allocator and start position are filled in later
 * by PlaylistMediaSource.createPeriod.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.player.core.upstream.AllocatorHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObservablePeriodFactory {
    public static final ObservableMediaPeriod create(MediaSource source, Object periodUid, Function1 onPrepared, Function0 onContinueLoadingRequested, Function1 onTracksSelected) {
        MediaSource.MediaPeriodId mediaPeriodId = new MediaSource.MediaPeriodId(periodUid);
        AllocatorHolder allocatorHolder = new AllocatorHolder();
        MediaPeriod mediaPeriod = source.createPeriod(mediaPeriodId, allocatorHolder, 0L);
        return new ObservableMediaPeriod(mediaPeriod, allocatorHolder, mediaPeriodId, onPrepared, onContinueLoadingRequested, onTracksSelected);
    }
}
