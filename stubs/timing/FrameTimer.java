package timing;

import backend.AnimationInformation;

/** Stand-in: the image library's frame scheduler; reads the animation's frame durations and sums one loop. */
public class FrameTimer {
    public final AnimationInformation animationInformation;

    public FrameTimer(AnimationInformation animationInformation) {
        this.animationInformation = animationInformation;
    }

    /** The length of one loop: the sum of all frame durations. */
    public long getLoopDurationMs() {
        long total = 0;
        int count = animationInformation.getFrameCount();
        for (int i = 0; i < count; i++) {
            total += animationInformation.getFrameDurationMs(i);
        }
        return total;
    }
}
