package xk;

/** Stand-in: xk.Unit for kotlin.Unit; the same holder as xk.p_2, INSTANCE is the real Unit.INSTANCE. */
public final class Unit extends p_2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
