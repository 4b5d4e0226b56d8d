package closeables;

/** Stand-in: the readable name closeables.CloseableSupport for kotlin.io.CloseableKt (closeFinally); see util.CloseUtils. */
public class CloseableSupport extends util.CloseUtils {
    protected CloseableSupport() {
    }
}
