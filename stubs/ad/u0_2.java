package ad;

/** Stand-in: the obfuscated name ad.u0_2, the same holder as ads.u0_2 (Json a/1, launch c/2). */
public class u0_2 extends ads.u0_2 {
    protected u0_2() {
    }
}
