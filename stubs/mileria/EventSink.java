package mileria;

/** Stand-in: the cast library's CastStateListener (onValueChanged = onCastStateChanged, the new cast state). */
public interface EventSink {
    void onValueChanged(int castState);
}
