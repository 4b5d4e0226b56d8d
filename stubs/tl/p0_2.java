package tl;

/** Stand-in: the obfuscated name tl.p0_2 for kotlinx.coroutines.Dispatchers; b = Default, c = IO. */
public final class p0_2 {
    /** Dispatchers.Default. */
    public static final am.c_2 b = am.c_2.INSTANCE;

    /** Dispatchers.IO. */
    public static final am.b_2 c = am.b_2.INSTANCE;

    private p0_2() {
    }
}
