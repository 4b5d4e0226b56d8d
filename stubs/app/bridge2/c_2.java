package app.bridge2;

/**
 * Stand-in: the obfuscated name app.bridge2.c_2 for kotlin.jvm.internal.Intrinsics (g
 * checkNotNullParameter, b areEqual); the same class as z.c_2.
 */
public class c_2 extends z.c_2 {
    protected c_2() {
    }
}
