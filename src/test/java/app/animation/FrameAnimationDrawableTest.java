/*
 * Drives a FrameAnimationDrawable with a fake backend and host under Robolectric's controllable
 * clock. The backend records which frames were drawn and the host records which redraw times were
 * requested. Each test starts the drawable, moves the shadow clock to chosen offsets from the
 * start and calls draw, so frame choice depends only on elapsed time. The first test checks frame
 * order, redraw scheduling and stopping after the loop count. The second checks that a frame the
 * backend refuses is counted while the animation keeps going.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import backend.AnimationBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationDrawableTest {

    /** Three frames of 100, 200 and 300 ms, played twice; frame dropFrame fails to draw. */
    private static final class Backend implements AnimationBackend {
        final List<Integer> drawn = new ArrayList<>();
        /**
         * At -1 no frame number matches, so every frame draws by default; a test sets a frame
         * number here to make drawFrame return false for it and keep it out of drawn.
         */
        int dropFrame = -1;

        @Override public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
            if (frameNumber == dropFrame) return false;
            drawn.add(frameNumber);
            return true;
        }
        @Override public int getFrameCount() { return 3; }
        /**
         * Frames 0, 1 and 2 last 100, 200 and 300 ms, so one loop is 600 ms and the two loops take
         * 1200 ms in all.
         */
        @Override public int getFrameDurationMs(int frameNumber) { return 100 * (frameNumber + 1); }
        @Override public int getLoopCount() { return 2; }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { }
        @Override public void setBounds(Rect bounds) { }
        @Override public int getIntrinsicWidth() { return 10; }
        @Override public int getIntrinsicHeight() { return 10; }
        @Override public void clear() { }
    }

    /** Records the redraw times the drawable asks its host for. */
    private static final class Host implements Drawable.Callback {
        final List<Long> scheduled = new ArrayList<>();

        @Override public void invalidateDrawable(Drawable who) { }
        /**
         * Only the requested time is kept and the runnable is dropped, so the scheduled redraw
         * never runs by itself and the tests call draw directly.
         */
        @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { scheduled.add(when); }
        @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
    }

    private static void advanceTo(long startMs, long elapsedMs) {
        // Advances by the distance to the target instead of by the offset, so each call lands at
        // an absolute offset from start: from start+108, a call for 308 advances by 200. Offsets
        // are therefore given in rising order.
        ShadowSystemClock.advanceBy(startMs + elapsedMs - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Test
    public void drawsFramesInTurnAndStopsAfterTheLoopCount() {
        Backend backend = new Backend();
        FrameAnimationDrawable drawable = new FrameAnimationDrawable(backend);
        Host host = new Host();
        drawable.setCallback(host);
        Canvas canvas = new Canvas();

        drawable.start();
        long start = SystemClock.uptimeMillis();
        assertTrue(drawable.isRunning());

        // Each draw asks for a redraw 8 ms after the current frame ends: 100, 300, 600 (next loop), ...
        long[] at = {0, 108, 308, 608};
        for (long elapsed : at) {
            advanceTo(start, elapsed);
            drawable.draw(canvas);
        }
        assertEquals(List.of(0, 1, 2, 0), backend.drawn);
        // Each requested time is the end of the frame being shown plus 8. At 0, frame 0 ends at
        // 100, giving 108. At 608, the second loop's frame 0 ends at 600+100, giving 708.
        assertEquals(List.of(start + 108, start + 308, start + 608, start + 708), host.scheduled);

        // After two loops (1200 ms) the last frame stays and nothing more is scheduled.
        advanceTo(start, 1250);
        drawable.draw(canvas);
        // At 1250 ms, past the 1200 ms total, the frame drawn is the last one, 2, not a wrap back
        // to frame 0.
        assertEquals(Integer.valueOf(2), backend.drawn.get(backend.drawn.size() - 1));
        assertFalse(drawable.isRunning());
        // Still four entries, so the draw after the end requested no redraw.
        assertEquals(4, host.scheduled.size());
    }

    @Test
    public void droppedFrameIsCountedAndKeepsTheLastDrawnFrame() {
        Backend backend = new Backend();
        backend.dropFrame = 1;
        FrameAnimationDrawable drawable = new FrameAnimationDrawable(backend);
        Host host = new Host();
        drawable.setCallback(host);
        Canvas canvas = new Canvas();

        drawable.start();
        long start = SystemClock.uptimeMillis();
        drawable.draw(canvas);
        advanceTo(start, 150);
        // At 150 ms frame 1 is due (100 to 300 ms), and the backend refuses it.
        drawable.draw(canvas);

        assertEquals(1, drawable.droppedFrames);
        // The refused draw of frame 1 does not replace the last frame that did draw.
        assertEquals(0, drawable.lastDrawnFrame);
        assertEquals(List.of(0), backend.drawn);
        // The animation goes on: the next redraw is still asked for, after frame 1 ends.
        assertEquals(Long.valueOf(start + 308), host.scheduled.get(host.scheduled.size() - 1));
    }
}
