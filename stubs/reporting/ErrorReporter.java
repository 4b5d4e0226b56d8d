package reporting;

/** Stand-in: a library's error-reporting class; the code only uses it as a log tag (its simple name). */
public final class ErrorReporter {
    private ErrorReporter() {
    }
}
