package results;

/**
 * Stand-in: the readable name results.EmptyResult for kotlin.Unit. kotlin.Unit is final, so this is a holder:
 * INSTANCE is the real kotlin.Unit.INSTANCE. The class itself only appears as a type argument.
 */
public final class EmptyResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private EmptyResult() {
    }
}
