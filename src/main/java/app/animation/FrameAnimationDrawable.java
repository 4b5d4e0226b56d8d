/*
 * Plays a frame animation from an AnimationBackend, picking the frame to draw from elapsed uptime
 * and the per-frame durations in the FrameTimer. Each draw while running asks the backend to draw
 * that frame, then schedules invalidateRunnable just after the current frame ends, so draws keep
 * driving themselves until the loop count runs out or stop is called. stop and start save and
 * restore elapsed-time offsets so playback resumes where it paused, and while stopped the drawable
 * level sets the elapsed position in milliseconds.
 */
package app.animation;

import ads.LogEngine;
import ads.MiscUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import backend.AnimationBackend;

import java.util.Objects;

import lifecycle.Releasable;

import paint.AnimationPaintState;

import timing.FrameTimer;

public final class FrameAnimationDrawable extends Drawable implements Animatable, Releasable {

    public static final Class<?> TAG = FrameAnimationDrawable.class;
    /**
     * Default listener, so frameListener starts non-null for the requireNonNull checks.
     */
    public static final LogEngine NO_OP_FRAME_LISTENER = new LogEngine();
    public AnimationBackend animationBackend;
    public AnimationPaintState paint;
    public int droppedFrames;
    /**
     * Elapsed position used when not running; stop sets it to -1, which draw treats as 0.
     */
    public long lastLevelMs;
    public long startTimeMs;
    public long nextFrameTimeMs;
    public long pausedElapsedMs;
    public long pausedLevelMs;
    public int lastDrawnFrame;
    public int frameAtStop;
    public volatile boolean running;
    // Extra delay in ms added before the next frame is scheduled
    public long minFrameIntervalMs = 8;
    public FrameTimer frameTimer;

    public volatile LogEngine frameListener = NO_OP_FRAME_LISTENER;
    public final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            unscheduleSelf(this);
            invalidateSelf();
        }
    };

    public FrameAnimationDrawable() {
        this(null);
    }

    public FrameAnimationDrawable(AnimationBackend animationBackend) {
        this.animationBackend = animationBackend;
        this.frameTimer = animationBackend == null ? null : new FrameTimer(animationBackend);
    }

    @Override
    public void draw(Canvas canvas) {
        if (animationBackend == null || frameTimer == null) {
            return;
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        // Running: uptime since startTimeMs. Stopped: lastLevelMs clamped to 0, so the -1 left by
        // stop shows time 0.
        long elapsedMs = running ? (uptimeMillis - startTimeMs) + 0L : Math.max(lastLevelMs, 0);

        FrameTimer timer = frameTimer;
        long loopDurationMs = timer.getLoopDurationMs();
        int targetFrame;
        if (loopDurationMs == 0L) {
            // first frame that ends after time 0
            long frameEndMs = 0L;
            int frame = 0;
            do {
                frameEndMs += (long) timer.animationInformation.getFrameDurationMs(frame);
                frame++;
            } while (0L >= frameEndMs);
            targetFrame = frame - 1;
        } else if (timer.animationInformation.getLoopCount() != 0
                && elapsedMs / loopDurationMs >= timer.animationInformation.getLoopCount()) {
            targetFrame = -1;
        } else {
            // frame whose end lies after the position within the current loop
            long frameTimeMs = elapsedMs % loopDurationMs;
            long frameEndMs = 0L;
            int frame = 0;
            do {
                frameEndMs += (long) timer.animationInformation.getFrameDurationMs(frame);
                frame++;
            } while (frameTimeMs >= frameEndMs);
            targetFrame = frame - 1;
        }

        if (targetFrame == -1) {
            // reset the frame to the last one and stop running
            targetFrame = animationBackend.getFrameCount() - 1;
            // only checks that a frame listener is set
            Objects.requireNonNull(frameListener);
            running = false;
        } else if (targetFrame == 0) {
            if (lastDrawnFrame != -1
                    && uptimeMillis >= nextFrameTimeMs) {
                Objects.requireNonNull(frameListener);
            }
        }

        boolean frameDrawn = animationBackend.drawFrame(this, canvas, targetFrame);
        // lastDrawnFrame only advances when the backend actually drew; a failed draw is counted in
        // droppedFrames instead.
        if (frameDrawn) {
            Objects.requireNonNull(frameListener);
            lastDrawnFrame = targetFrame;
        }

        if (!frameDrawn) {
            droppedFrames++;
            if (MiscUtils.isLoggable(2)) {
                MiscUtils.verboseWithClass(TAG, "Dropped a frame. Count: %s", droppedFrames);
            }
        }

        if (running) {
            long t = SystemClock.uptimeMillis();
            long dt = t - startTimeMs;

            // end of the current frame, relative to startTimeMs
            long nextFrameEndMs = -1;
            long totalFrameDuration = frameTimer.getLoopDurationMs();
            if (totalFrameDuration != 0) {
                int totalLoopCount = frameTimer.animationInformation.getLoopCount();
                // A finished finite loop leaves nextFrameEndMs at -1, which stops the animation
                // below.
                if (totalLoopCount == 0 || dt / frameTimer.getLoopDurationMs() < totalLoopCount) {
                    long frameTimeMs = dt % totalFrameDuration;
                    long frameEndTimeMs = 0;
                    int frameCount = frameTimer.animationInformation.getFrameCount();
                    // Stops at the first frame ending after frameTimeMs; a frame ending exactly at
                    // it is passed over, the same rule as the frame choice above.
                    for (int i = 0; i < frameCount && frameEndTimeMs <= frameTimeMs; i++) {
                        frameEndTimeMs += frameTimer.animationInformation.getFrameDurationMs(i);
                    }
                    // Example: durations 100, 200, 300 and dt 1450 give frameTimeMs 250 and frame
                    // end 300, so 300 - 250 + 1450 = 1500 ms after startTimeMs.
                    nextFrameEndMs = frameEndTimeMs - frameTimeMs + dt;
                }
            }

            if (nextFrameEndMs != -1) {
                // With the default 8 ms this becomes 1508, so the redraw lands just after the next
                // frame begins rather than on its boundary.
                long nextFrameTimeMs = nextFrameEndMs + minFrameIntervalMs;
                this.nextFrameTimeMs = startTimeMs + nextFrameTimeMs;
                scheduleSelf(invalidateRunnable, this.nextFrameTimeMs);
            } else {
                // nothing to be done, stopping animation
                Objects.requireNonNull(frameListener);
                running = false;
            }
        }

        // Stored on every draw, so once running stops later draws keep the same position; after
        // the last loop that position keeps selecting the last frame.
        lastLevelMs = elapsedMs;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        if (animationBackend == null) {
            return super.getIntrinsicWidth();
        }
        return animationBackend.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        if (animationBackend == null) {
            return super.getIntrinsicHeight();
        }
        return animationBackend.getIntrinsicHeight();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (animationBackend != null) {
            animationBackend.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Level is ignored while running; otherwise it becomes the elapsed position in ms, and
        // only a change redraws and returns true.
        if (running) {
            return false;
        }
        if (lastLevelMs != level) {
            lastLevelMs = level;
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter are kept in a lazily created paint state and also forwarded to
        // the backend when one exists.
        if (paint == null) {
            paint = new AnimationPaintState();
        }
        paint.alpha = alpha;
        if (animationBackend != null) {
            animationBackend.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint == null) {
            paint = new AnimationPaintState();
        }
        paint.setColorFilter(colorFilter);
        if (animationBackend != null) {
            animationBackend.setColorFilter(colorFilter);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }

        // Animations with no backend or at most one frame never start.
        if (animationBackend == null || animationBackend.getFrameCount() <= 1) {
            return;
        }

        running = true;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Back-dates the start by the elapsed time saved at stop; paused at 1200 ms and restarted
        // at uptime 50000 gives startTimeMs 48800.
        startTimeMs = uptimeMillis - pausedElapsedMs;
        nextFrameTimeMs = startTimeMs;
        lastLevelMs = uptimeMillis - pausedLevelMs;
        lastDrawnFrame = frameAtStop;
        invalidateSelf();
        Objects.requireNonNull(frameListener);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        pausedElapsedMs = uptimeMillis - startTimeMs;
        pausedLevelMs = uptimeMillis - lastLevelMs;
        frameAtStop = lastDrawnFrame;
        running = false;
        startTimeMs = 0;
        nextFrameTimeMs = 0;
        // Stopped draws clamp -1 to 0, so they show the position at time 0 until the level changes
        // or start runs.
        lastLevelMs = -1;
        lastDrawnFrame = -1;
        unscheduleSelf(invalidateRunnable);
        Objects.requireNonNull(frameListener);
    }

    @Override
    public void release() {
        // Clears the backend but keeps the reference, so later draws still go to it.
        if (animationBackend != null) {
            animationBackend.clear();
        }
    }
}
