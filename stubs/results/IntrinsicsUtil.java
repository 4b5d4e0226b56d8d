package results;

/** Stand-in: the readable name results.IntrinsicsUtil (throwOnFailure); the same holder as util.IntrinsicsUtil. */
public class IntrinsicsUtil extends util.IntrinsicsUtil {
    protected IntrinsicsUtil() {
    }
}
