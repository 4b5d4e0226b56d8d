package castapi;

/** Stand-in: the cast library's api Result (a call's outcome handed to a ResultCallback). */
public interface CastResult {
}
