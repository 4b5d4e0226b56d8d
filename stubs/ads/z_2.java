package ads;

/** Stand-in: the obfuscated name ads.z_2 for kotlinx.coroutines.flow.internal.NullSurrogateKt; the same as ad.z_2. */
public class z_2 extends ad.z_2 {
    protected z_2() {
    }
}
