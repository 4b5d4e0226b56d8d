package app.subtitle;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} whose list of {@link Cue cues} is shown from time zero onward.
 * Its only event is at time zero.
 */
public final class CueListSubtitle implements Subtitle {

    public final List<Cue> cues;

    public CueListSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    /**
     * Times before zero return index 0; at zero or later there is no next event, so the result is
     * -1.
     */
    @Override
    public final int a(long timeUs) {
        // No event follows time zero.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final long c(int index) {
        Assertions.a(index == 0);
        return 0;
    }

    @Override
    public final List<Cue> b(long timeUs) {
        // Before time zero no cues are shown.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
