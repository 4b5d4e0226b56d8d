package lang;

/**
 * Stand-in: the readable name lang.Unit for kotlin.Unit. Callers store INSTANCE in a variable of this
 * type ({@code Unit unit = Unit.INSTANCE}) and kotlin.Unit is final, so this is a separate singleton
 * that prints like kotlin.Unit; it is only used as the (ignored) result of coroutine bodies.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
