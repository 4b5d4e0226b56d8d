package cast;

/** Stand-in: the cast library's ResultCallback under a second invented name; a sub-interface of CastResultListener. */
public interface CastResultObserver extends CastResultListener {
}
