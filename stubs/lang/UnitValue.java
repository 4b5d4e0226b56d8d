package lang;

/**
 * Stand-in: the readable name lang.UnitValue for kotlin.Unit. kotlin.Unit is final, so this is a holder:
 * INSTANCE is the real kotlin.Unit.INSTANCE. The class itself only appears as a type argument.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
