/*
 * For each emitted track id, cancels the RemoteAudioTrackSyncer's running sync job, if any. It
 * then starts a RemoteAudioTrackSelection for that id in the syncer's scope and keeps its job as
 * syncJob. Of the jobs this collector starts, only the one for the most recent id is left
 * uncancelled.
 */
package app.audio;

import com.bitmovin.player.core.audio.RemoteAudioTrackSyncer;

import ads.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class TrackUpdateCollector<T> implements FlowCollector {
    public final RemoteAudioTrackSyncer owner;

    public TrackUpdateCollector(RemoteAudioTrackSyncer remoteAudioTrackSyncer) {
        this.owner = remoteAudioTrackSyncer;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        String trackId = (String) value;
        Job syncJob = owner.syncJob;
        if (syncJob != null) {
            // A null cause means the job is cancelled with the default cancellation exception.
            syncJob.cancel(null);
        }
        RemoteAudioTrackSyncer syncer = this.owner;
        syncer.syncJob = CoroutineUtils.launch(syncer.scope, new RemoteAudioTrackSelection(syncer, trackId, null));
        return Unit.INSTANCE;
    }
}
