/*
 * Function that ignores its argument and returns the download quality of the captured action,
 * which must be a SetVideoDownloadQuality because invoke casts it.
 */
package com.bitmovin.player.core.actions;

public final class VideoQualityMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SourceAction action;

    public VideoQualityMapper(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        return ((SourceAction.SetVideoDownloadQuality) this.action).downloadQuality;
    }
}
