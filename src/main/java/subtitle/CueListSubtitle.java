package subtitle;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * Subtitle implementation based on a list holding cues that apply from time zero onwards.
 */
public final class CueListSubtitle implements Subtitle {
    public final List<Cue> cues;

    public CueListSubtitle(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public int getEventTimeCount() {
        // We always simulate only a single event
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.a(index == 0);
        return 0L;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time zero the single event at index 0 is still ahead; from zero on there is no
        // later event, so -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Negative times get no cues; every time from zero on gets the whole list.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
