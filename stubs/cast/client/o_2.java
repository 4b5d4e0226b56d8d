package cast.client;

/**
 * Stand-in: the obfuscated name cast.client.o_2 for Cast's MediaSeekOptions; nested a_2 = its
 * Builder (a = position ms, b = resume state, c = seek to the live edge, a() = build).
 */
public class o_2 {
    public final long position;
    public final int resumeState;
    public final boolean seekToInfinite;

    public o_2(long position, int resumeState, boolean seekToInfinite) {
        this.position = position;
        this.resumeState = resumeState;
        this.seekToInfinite = seekToInfinite;
    }

    public static class a_2 {
        public long a;
        public int b;
        public boolean c;

        public o_2 a() {
            return new o_2(a, b, c);
        }
    }
}
