/*
 * Turns each emitted selected AudioTrack, or null, into TrackMetadata. It hands the previous and
 * new selection to SelectedAudioProcessor.emitAudioChanges, then stores the new value as the
 * processor's selectedAudio.
 */
package app.audio;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.track.TrackMetadata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AudioTrackCollector<T> implements FlowCollector<Object> {
    public final SelectedAudioProcessor owner;

    public AudioTrackCollector(SelectedAudioProcessor selectedAudioProcessor) {
        this.owner = selectedAudioProcessor;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        AudioTrack selectedAudioTrack = (AudioTrack) value;
        TrackMetadata newAudio = null;
        // A null track is not wrapped, so "no selection" reaches emitAudioChanges and
        // selectedAudio as null.
        if (selectedAudioTrack != null) {
            newAudio = new TrackMetadata(selectedAudioTrack, null, true);
        }
        SelectedAudioProcessor processor = this.owner;
        // Runs before the assignment below so that processor.selectedAudio still holds the
        // previous selection when it is passed as the old value.
        SelectedAudioProcessor.emitAudioChanges(processor, processor.selectedAudio, newAudio);
        this.owner.selectedAudio = newAudio;
        return Unit.INSTANCE;
    }
}
