package hashing;

/** Stand-in: the readable name hashing.HashCodeCombiner for the R8 outline i.a_2.a; see hashing.HashCodes. */
public class HashCodeCombiner extends HashCodes {
    protected HashCodeCombiner() {
    }
}
