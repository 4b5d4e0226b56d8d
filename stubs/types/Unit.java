package types;

/**
 * Stand-in: the readable name types.Unit for kotlin.Unit. kotlin.Unit is final, so this is a holder:
 * INSTANCE is the real kotlin.Unit.INSTANCE. The class itself only appears as a type argument.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
