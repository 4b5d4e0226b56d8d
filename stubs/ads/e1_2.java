package ads;

/** Stand-in: ads.e1_2 for kotlin.LazyKt; the same class as ad.e1_2. */
public class e1_2 extends ad.e1_2 {
    protected e1_2() {
    }
}
