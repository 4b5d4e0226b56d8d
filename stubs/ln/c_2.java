package ln;

/** Stand-in: the obfuscated name ln.c_2 for the SLF4J-style LoggerFactory; d(Class) and e(String) are getLogger. */
public final class c_2 extends LoggerFactory {
    public static b_2 d(Class<?> type) {
        return getLogger(type);
    }

    public static b_2 e(String name) {
        return getLogger(name);
    }
}
