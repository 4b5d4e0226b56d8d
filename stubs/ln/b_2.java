package ln;

/** Stand-in: the obfuscated name ln.b_2 for the SLF4J-style Logger; letters a = error(msg, t), c = debug(msg), d = warn(msg, t). */
public interface b_2 extends Logger {
    default void a(String message, Throwable t) {
        error(message, t);
    }

    default void c(String message) {
        debug(message);
    }

    default void d(String message, Throwable t) {
        warn(message, t);
    }
}
