package ads;

/** Stand-in: the obfuscated name ads.k0_2, the same holder as ad.k0_2 (throwMissingFieldException c, closeFinally b). */
public class k0_2 extends ad.k0_2 {
    protected k0_2() {
    }
}
