package cast;

/** Stand-in: the cast library's ResultCallback for a session call's Result. */
public interface CastResultListener {
    void onResult(CastSession.Result result);
}
