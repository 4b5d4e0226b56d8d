package hashing;

/** Stand-in: the readable name hashing.HashCombiner for the R8 outline i.a_2.a; see hashing.HashCodes. */
public class HashCombiner extends HashCodes {
    protected HashCombiner() {
    }
}
