/*
 * Pairs a remote track list with the selected track, forming the Pair that
 * RemoteAudioTracksCollector.emit unpacks. invoke makes a new instance per call, stores both
 * arguments and runs invokeSuspend, which returns the Pair immediately without suspending. A null
 * selected track is kept as the Pair's second value.
 */
package app.audio;

import com.bitmovin.player.api.media.audio.AudioTrack;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
        c = "com.bitmovin.player.media.audio.AvailableAudioProcessor$continuouslyProcessRemoteAudioTracks$2",
        f = "AvailableAudioProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoteAudioTracksContinuation
        extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    // Set by invoke right before invokeSuspend reads them; one instance per combination.
    public List tracks;
    public AudioTrack track;

    public RemoteAudioTracksContinuation(Continuation<? super RemoteAudioTracksContinuation> $completion) {
        super(3, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure carried in $result; the Unit passed by invoke goes through unchanged.
        ResultKt.throwOnFailure($result);

        List tracks = this.tracks;
        AudioTrack track = this.track;
        Pair pair2 = new Pair(tracks, track);
        return pair2;
    }

    @Override
    public final Object invoke(
            Object tracks,
            Object track,
            Object $completion
    ) {
        List tracks2 = (List) tracks;
        AudioTrack track2 = (AudioTrack) track;
        Continuation completion = (Continuation) $completion;
        RemoteAudioTracksContinuation remoteAudioTracksContinuation = new RemoteAudioTracksContinuation(completion);
        remoteAudioTracksContinuation.tracks = tracks2;
        remoteAudioTracksContinuation.track = track2;
        return remoteAudioTracksContinuation.invokeSuspend(Unit.INSTANCE);


    }
}
