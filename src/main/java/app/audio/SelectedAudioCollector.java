/*
 * Receives selected-audio metadata, possibly null, and passes the processor's previous
 * selectedAudio together with the new value to emitAudioChanges. It then stores the new value as
 * selectedAudio.
 */
package app.audio;

import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.track.TrackMetadata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectedAudioCollector<T> implements FlowCollector<Object> {
    public final SelectedAudioProcessor owner;

    public SelectedAudioCollector(SelectedAudioProcessor selectedAudioProcessor) {
        this.owner = selectedAudioProcessor;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        TrackMetadata newAudio = (TrackMetadata) value;
        SelectedAudioProcessor processor = this.owner;
        // Must run before the assignment below, otherwise the old and new values passed would be
        // the same.
        SelectedAudioProcessor.emitAudioChanges(processor, processor.selectedAudio, newAudio);
        this.owner.selectedAudio = newAudio;
        return Unit.INSTANCE;
    }
}
