package castapi;

/** Stand-in: the cast library's ResultCallback (told the outcome of one pending call). */
public interface CastResultListener {
    void onResult(CastResult result);
}
