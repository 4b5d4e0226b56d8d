package subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bitmovin.media3.common.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CueListSubtitleTest {
    private static final List<Cue> CUES = Arrays.asList(
            new Cue.Builder().setText("first").build(), new Cue.Builder().setText("second").build());

    @Test
    public void cuesAreActiveFromZeroWithOneEvent() {
        CueListSubtitle subtitle = new CueListSubtitle(CUES);
        assertEquals(CUES, subtitle.getCues(0));
        assertEquals(CUES, subtitle.getCues(Long.MAX_VALUE));
        assertEquals(1, subtitle.getEventTimeCount());
        assertEquals(0L, subtitle.getEventTime(0));
        // Before zero the event at 0 is next; from zero on there is none.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));
    }

    @Test
    public void beforeZeroNoCuesAndOnlyEventZeroExists() {
        CueListSubtitle subtitle = new CueListSubtitle(CUES);
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));
        assertThrows(UnsupportedOperationException.class, () -> subtitle.getCues(0).clear());
    }
}
