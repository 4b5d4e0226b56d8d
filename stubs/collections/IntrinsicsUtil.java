package collections;

/** Stand-in: the readable name collections.IntrinsicsUtil (listOf); the same holder as util.IntrinsicsUtil. */
public class IntrinsicsUtil extends util.IntrinsicsUtil {
    protected IntrinsicsUtil() {
    }
}
