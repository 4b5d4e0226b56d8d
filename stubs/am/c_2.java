package am;

import kotlinx.coroutines.Dispatchers;

/** Stand-in: the obfuscated name am.c_2 for kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default); hands on to it. */
public final class c_2 extends tl.y_2 {
    public static final c_2 INSTANCE = new c_2();

    private c_2() {
        super(Dispatchers.getDefault());
    }
}
