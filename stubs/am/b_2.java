package am;

import kotlinx.coroutines.Dispatchers;

/** Stand-in: the obfuscated name am.b_2 for kotlinx.coroutines.scheduling.DefaultIoScheduler (Dispatchers.IO); hands on to it. */
public final class b_2 extends tl.y_2 {
    public static final b_2 INSTANCE = new b_2();

    private b_2() {
        super(Dispatchers.getIO());
    }
}
