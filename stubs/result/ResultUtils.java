package result;

/** Stand-in: the readable name result.ResultUtils (throwOnFailure); the same holder as util.IntrinsicsUtil. */
public class ResultUtils extends util.IntrinsicsUtil {
    protected ResultUtils() {
    }
}
