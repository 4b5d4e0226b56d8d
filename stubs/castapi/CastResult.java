package castapi;

/** Stand-in: the cast library's api Result (a call's outcome handed to a ResultCallback); a sub-interface of the real-name stand-in. */
public interface CastResult extends com.google.android.gms.common.api.Result {
}
