package common;

/** Stand-in: a library interface that reports a configured retry count. */
public interface Configurable {
    Object getMaxRetries();
}
