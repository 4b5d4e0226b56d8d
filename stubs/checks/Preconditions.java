package checks;

/** Stand-in: play-services Preconditions.checkNotNull (throws NullPointerException with the message on null). */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
