package ad;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** Stand-in: the obfuscated name ad.z_2 for kotlinx.coroutines.flow.internal.NullSurrogateKt; Q = NULL, the real one. */
public class z_2 {
    /** NullSurrogateKt.NULL: the marker flows keep in place of null. */
    public static final Object Q = NullSurrogateKt.NULL;

    protected z_2() {
    }
}
