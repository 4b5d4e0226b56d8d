package tl;

/**
 * Stand-in: the obfuscated name tl.b1_2 for kotlinx.coroutines.IncompleteStateBox (package-private there):
 * a box around an incomplete state, field a = state.
 */
public final class b1_2 {
    public final Object a;

    public b1_2(Object state) {
        this.a = state;
    }
}
