package com.bitmovin.media3.decoder;

/** Stand-in: media engine class com.bitmovin.media3.decoder.Buffer (flags of a buffer): e(int) setFlags, f(int) getFlag, i() isDecodeOnly, k() clear. */
public abstract class Buffer {
    public static final int FLAG_KEY_FRAME = 1;
    public static final int FLAG_END_OF_STREAM = 4;
    public static final int FLAG_DECODE_ONLY = Integer.MIN_VALUE;

    private int flags;

    /** clear. */
    public void k() { flags = 0; }

    public void clear() { k(); }

    /** setFlags. */
    public final void e(int flags) { this.flags = flags; }

    public final void setFlags(int flags) { this.flags = flags; }

    public final void addFlag(int flag) { flags |= flag; }

    public final void clearFlag(int flag) { flags &= ~flag; }

    /** getFlag. */
    public final boolean f(int flag) { return (flags & flag) == flag; }

    public final boolean getFlag(int flag) { return f(flag); }

    /** isDecodeOnly. */
    public final boolean i() { return f(FLAG_DECODE_ONLY); }

    public final boolean isDecodeOnly() { return i(); }

    public final boolean isEndOfStream() { return f(FLAG_END_OF_STREAM); }

    public final boolean isKeyFrame() { return f(FLAG_KEY_FRAME); }
}
