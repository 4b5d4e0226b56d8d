package com.bitmovin.player.core.drm2;

import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.deficiency.DeficiencyService2;

/**
 * Listens to a media source's DRM and load events and hands their failures to the source's
 * deficiency service: a DRM session error becomes a source error, a failed load (which the engine
 * may still retry) a source warning.
 */
public final class SourceListenerAdapter implements DrmSessionEventListener, MediaSourceEventListener {
    public final DeficiencyService2 deficiencyService;

    public SourceListenerAdapter(DeficiencyService2 deficiencyService) {
        this.deficiencyService = deficiencyService;
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        String message = error.getMessage();
        deficiencyService.reportError(SourceErrorCode.DrmGeneral, error,
                "DRM session error" + (message == null ? "" : ": " + message));
    }

    /** loadError. */
    @Override
    public void J0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                   java.io.IOException error, boolean wasCanceled) {
        if (wasCanceled) {
            return;
        }
        String message = error == null ? null : error.getMessage();
        deficiencyService.report(SourceWarningCode.General,
                "Loading failed" + (message == null ? "" : ": " + message));
    }
}
