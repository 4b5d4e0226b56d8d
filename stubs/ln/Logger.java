package ln;

/** Stand-in: the logger interface of the SLF4J-style logging library the code names ln.Logger; hands on to android.util.Log. */
public interface Logger {
    String getName();

    void debug(String message);

    void info(String message);

    void warn(String message);

    void warn(String message, Throwable t);

    void error(String message);

    void error(String message, Throwable t);
}
