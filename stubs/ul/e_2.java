package ul;

import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Stand-in: the obfuscated name ul.e_2 for kotlinx.coroutines.android.HandlerDispatcherKt. The code reads the
 * int a_5 only to run the class's initialization; here that initializes the real class (its Main dispatcher).
 */
public final class e_2 {
    private static final Object MAIN = HandlerDispatcherKt.Main;

    public static final int a_5;

    static {
        a_5 = 0;
    }

    private e_2() {
    }
}
