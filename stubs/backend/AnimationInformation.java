package backend;

/** Stand-in: the image library's AnimationInformation (frame count, per-frame duration, loop count; 0 = forever). */
public interface AnimationInformation {
    int getFrameCount();

    int getFrameDurationMs(int frameNumber);

    int getLoopCount();
}
