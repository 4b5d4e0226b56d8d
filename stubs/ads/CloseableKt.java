package ads;

/** Stand-in: the readable name ads.CloseableKt for kotlin.io.CloseableKt (closeFinally); see util.CloseUtils. */
public class CloseableKt extends util.CloseUtils {
    protected CloseableKt() {
    }
}
