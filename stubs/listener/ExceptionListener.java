package listener;

/** Stand-in: an outside callback that is told an exception; the app's merged class app.flac.FlacExtractorsFactory implements it. */
public interface ExceptionListener {
    void onException(Exception exception);
}
