/*
 * Coroutine body that makes sure an OfflineDownloadHelper has a Media3 DownloadHelper built from a
 * media item, media source, track selector parameters and renderer capabilities. The constructor
 * captures those values with the handler. create copies all five into a new instance bound to the
 * given continuation, and invoke builds that copy and runs its invokeSuspend with Unit. Every copy
 * shares one handler, so the handler's downloadHelper field is the state that all runs read and
 * write.
 */
package app.offline;

import a.b_2;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.core.offline.OfflineDownloadHelper;

import dl.e_2;
import dl.i_2;

import il.p_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs without suspending: creates a DownloadHelper once per handler, keeps it in handler.downloadHelper, and
 * returns it on every call.
 */
@e_2(c = "com.bitmovin.player.offline.OffThreadDownloadHelper$createAndPrepareDownloadHandler$1", f = "OffThreadDownloadHelper.kt", l = {}, m = "invokeSuspend")
public final class CreateDownloadHandlerContinuation extends i_2 implements p_2 {
    // Shared by every copy; its downloadHelper field decides whether a new helper is built.
    public final OfflineDownloadHelper handler;
    public final MediaItem mediaItem;
    public final MediaSource mediaSource;
    public final DefaultTrackSelector.Parameters trackSelectorParameters;
    public final RendererCapabilities[] rendererCapabilities;

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.x(obj);
        DownloadHelper downloadHelper = this.handler.downloadHelper;
        // When handler.downloadHelper is already set, none of the captured arguments are read.
        if (downloadHelper == null) {
            MediaItem mediaItem = this.mediaItem;
            MediaSource mediaSource = this.mediaSource;
            DefaultTrackSelector.Parameters trackSelectorParameters = this.trackSelectorParameters;
            RendererCapabilities[] rendererCapabilities = this.rendererCapabilities;
            // Only three of the four values are null-checked; mediaSource reaches DownloadHelper
            // without a check.
            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
            Intrinsics.checkNotNullParameter(trackSelectorParameters, "trackSelectorParameters");
            Intrinsics.checkNotNullParameter(rendererCapabilities, "rendererCapabilities");
            downloadHelper = new DownloadHelper(mediaItem, mediaSource, trackSelectorParameters, rendererCapabilities);
            OfflineDownloadHelper offlineDownloadHelper = this.handler;
            // The helper is stored before e(handler) is called, so code reached from that call
            // already finds it in handler.downloadHelper.
            offlineDownloadHelper.downloadHelper = downloadHelper;
            downloadHelper.e(offlineDownloadHelper);
        }
        // Later runs return the object stored by the first run.
        return downloadHelper;
    }

    public CreateDownloadHandlerContinuation(OfflineDownloadHelper offlineDownloadHelper, MediaItem mediaItem, MediaSource mediaSource, DefaultTrackSelector.Parameters parameters, RendererCapabilities[] rendererCapabilitiesArr, bl.d_2<? super CreateDownloadHandlerContinuation> continuation) {
        // The 2 equals the number of arguments invoke takes.
        super(2, (bl.d_2) continuation);
        this.handler = offlineDownloadHelper;
        this.mediaItem = mediaItem;
        this.mediaSource = mediaSource;
        this.trackSelectorParameters = parameters;
        this.rendererCapabilities = rendererCapabilitiesArr;
    }

    @Override
    public final bl.d_2<Unit> create(Object obj, bl.d_2<?> continuation) {
        // The first argument is ignored; the copy differs from this instance only in its
        // continuation.
        return (bl.d_2<Unit>) (bl.d_2) new CreateDownloadHandlerContinuation(this.handler, this.mediaItem, this.mediaSource, this.trackSelectorParameters, this.rendererCapabilities, (bl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws, even though create never reads it.
        return ((CreateDownloadHandlerContinuation) (Object) create((CoroutineScope) obj, (bl.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
